/*
 * Suspends while it animates the pager to the index stored in a mutable int state.
 */
package charging.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

/**
 * Animates the pager to the page held in pageIndexState.
 */
internal suspend fun ScrollToPageEffect(pagerState: PagerState,
                                       pageIndexState: MutableIntState) {
    // The index is read once, when the call starts, and a low-stiffness spring makes the scroll
    // slower.
    pagerState.animateScrollToPage(
        pageIndexState.intValue,
        animationSpec = spring(stiffness = Spring.StiffnessLow)
    )
}
