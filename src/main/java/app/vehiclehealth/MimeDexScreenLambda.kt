/*
 * Wraps the screen in a pull-to-refresh container driven by the view model's UI state, with the
 * content drawn by ScreenComposableLambda.
 */
package app.vehiclehealth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.PullRefreshContainer
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import notification.settings.ui.ViewModelActionReference

class MimeDexScreenLambda(private val viewModel: MimeDexViewModel) {
    @Composable
    fun invoke() {
        // Collects the state flow only while the lifecycle is at least STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Refreshing is true only for a Loading state flagged isRefreshing; any other state gives
        // false.
        PullRefreshContainer.Refreshable(
            isRefreshing = (uiState.value as? UiState.Loading)?.isRefreshing ?: false,
            onRefresh = ViewModelActionReference(viewModel, 5),
            content = { ScreenComposableLambda(23, viewModel, uiState)(currentComposer, 0) }
        )
    }
}
