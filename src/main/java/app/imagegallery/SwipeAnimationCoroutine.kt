/*
 * While an anchored swipe is animating, turns its target into a pager move: End scrolls back one
 * page, Start scrolls forward one page, and otherwise the drag animates back to Middle, all using
 * the given animation spec.
 */
package app.imagegallery

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.pager.PagerState
import app.ui.components.PagerAnchor

class SwipeAnimationCoroutine(
    private val anchoredState: AnchoredDraggableState<PagerAnchor>,
    private val pagerState: PagerState,
    private val spec: AnimationSpec<Float>
) {
    suspend operator fun invoke() {
        // Does nothing unless the anchored state is animating, so a call made after it settles has
        // no effect.
        if (anchoredState.isAnimationRunning) {
            if (
                anchoredState.targetValue == PagerAnchor.End &&
                pagerState.currentPage > 0
            ) {
                pagerState.animateScrollToPage(
                    pagerState.currentPage - 1,
                    pageOffsetFraction = 0f,
                    animationSpec = spec
                )
            } else if (
                anchoredState.targetValue == PagerAnchor.Start &&
                pagerState.pageCount - 1 > pagerState.currentPage
            ) {
                pagerState.animateScrollToPage(
                    pagerState.currentPage + 1,
                    pageOffsetFraction = 0f,
                    animationSpec = spec
                )
            } else {
                // Reached when the target is Middle or there is no neighbouring page in that
                // direction, for example End on page 0, or Start on page 4 when pageCount is 5.
                anchoredState.animateTo(PagerAnchor.Middle)
            }
        }
    }
}
