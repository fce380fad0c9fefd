/*
 * Wraps content in a box that feeds nested scrolling to a pull-to-refresh indicator drawn over its
 * top centre. A user pull flips the state to refreshing, which triggers onRefresh. The caller's
 * refreshing flag then starts or ends the indicator.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Refreshable(refreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) {
    val state = rememberPullToRefreshState()
    // startRefresh also makes isRefreshing true, so a refresh begun by the caller calls onRefresh
    // as well.
    if (state.isRefreshing) {
        // The constant key runs onRefresh once per entry into this branch. It runs again only
        // after isRefreshing turns false and then true again.
        LaunchedEffect(true) {
            onRefresh()
        }
    }

    // Keeps the indicator in sync with the caller's refreshing flag
    LaunchedEffect(refreshing) {
        if (refreshing) {
            state.startRefresh()
        } else {
            state.endRefresh()
        }
    }

    // Without this connection, pulling the content would not drag the indicator.
    Box(Modifier.nestedScroll(state.nestedScrollConnection)) {
        content()
        // Placed after content so the indicator draws on top of it.
        PullToRefreshContainer(
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = FordTheme.colors.containerColor,
            contentColor = FordTheme.colors.contentColor
        )
    }
}
