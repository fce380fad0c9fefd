/*
 * Writes the pager's current page into a separate int state, once for each call.
 */
package charging.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

/**
 * Copies the pagerState's currentPage into currentPageState.
 */
internal suspend fun CurrentPageSync(pagerState: PagerState,
                                    currentPageState: MutableIntState) {
    // Uses currentPage rather than settledPage.
    currentPageState.intValue = pagerState.currentPage
}
