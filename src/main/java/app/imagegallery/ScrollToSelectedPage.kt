/*
 * A suspending action that jumps the pager, without animation, to the captured UI state's selected
 * page; it must run inside a coroutine.
 */
package app.imagegallery

import androidx.compose.foundation.pager.PagerState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState

class ScrollToSelectedPage(
    private val pagerState: PagerState,
    private val uiState: EnlargedImagesUiState
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(uiState.selectedPage)
    }
}
