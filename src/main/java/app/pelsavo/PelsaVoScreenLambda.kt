/*
 * Composes the tyre pressure screen by collecting the view model's UI state with lifecycle
 * awareness and wrapping the content in a pull-to-refresh container. Pulling down calls the view
 * model's refresh handler.
 */
package app.pelsavo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.PullRefreshContainer
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.core.model.UiState

class PelsaVoScreenLambda(
    val viewModel: PelsaVoViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeContent(composer, changed) {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        // The indicator shows only for a Loading state whose isRefreshing flag is set; every other
        // state yields false.
        PullRefreshContainer.Refreshable(
            isRefreshing = (uiState as? UiState.Loading)?.isRefreshing ?: false,
            onRefresh = viewModel::onRefresh,
            content = {
                ScreenComposableLambda(
                    kind = 7,
                    primary = viewModel,
                    secondary = uiState,
                )(currentComposer, 0)
            },
        )
    }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
