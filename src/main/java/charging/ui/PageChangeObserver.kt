package charging.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

/**
 * Collects the pager's settled page and passes each value to the callback.
 */
internal suspend fun PageChangeObserver(pagerState: PagerState,
                                       onPageChanged: (Int) -> Unit) {
    // settledPage changes only once scrolling stops, and snapshotFlow drops repeated equal values.
    // collect suspends until the coroutine is cancelled.
    snapshotFlow { pagerState.settledPage }
        .collect { page -> onPageChanged(page) }
}
