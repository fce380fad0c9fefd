package app.pelsavo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.PullRefreshContainer
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.lib.core.model.UiState

class PelsaVoScreenLambda(
    val viewModel: PelsaVoViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when recomposition isn't forced and the composer allows skipping.
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

            PullRefreshContainer.Refreshable(
                isRefreshing = (uiState as? UiState.Loading)?.isRefreshing ?: false,
                onRefresh = viewModel::onRefresh,
                content = composableLambda(
                    composer = composer,
                    key = 2029687415,
                    tracked = true,
                    block =
                        ScreenComposableLambda(
                            viewModel = viewModel,
                            uiState = uiState,
                        ),
                ),
                composer = composer,
                changed = 0x180,
            )
        }
    }
}
