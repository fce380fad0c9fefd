/*
 * Calls onReady once the screen is idle, meaning it is not loading, is visible, is not refreshing
 * and is not paused.
 */
package app.logbook.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.logbook.state.LogBookContent

@Composable
fun ActionWhenIdleEffect(
    uiState: LogBookContent,
    visibleState: State<Boolean>,
    isRefreshing: Boolean,
    isPaused: Boolean,
    onReady: () -> Unit,
) {
    // Any change to one of these keys restarts the effect, so onReady fires again each time the
    // four values settle back into the idle case.
    LaunchedEffect(uiState.isLoading, visibleState.value, isRefreshing, isPaused) {
        if (!uiState.isLoading && visibleState.value && !isRefreshing && !isPaused) {
            onReady()
        }
    }
}
