/*
 * Syncs a pull-to-refresh state with a boolean, starting or ending its refresh.
 */
package app.ui.components

import androidx.compose.material3.pulltorefresh.PullToRefreshState

private suspend fun pullRefreshEffect(refreshing: Boolean, state: PullToRefreshState) {
    if (refreshing) {
        state.startRefresh()
    } else {
        state.endRefresh()
    }
}
