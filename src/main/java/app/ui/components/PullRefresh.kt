package app.ui.components

import androidx.compose.runtime.Composable

/**
 * The pull-to-refresh wrapper under the name the screens call; see [Refreshable].
 */
object PullRefreshContainer {

    @Composable
    fun Refreshable(isRefreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) =
        app.ui.components.Refreshable(isRefreshing, onRefresh, content)

    @Composable
    operator fun invoke(isRefreshing: Boolean, dispatch: () -> Unit, content: @Composable () -> Unit) =
        app.ui.components.Refreshable(isRefreshing, dispatch, content)
}

/** The same wrapper under the name the message screens call. */
typealias PullRefreshBox = PullRefreshContainer
