/*
 * Builds the vehicle details content as a (Composer, Int) function in two layers. A non-zero mode
 * reads isRefreshing from the current UiState data and wraps the content in
 * PullRefreshContainer.Refreshable. Inside that wrapper it builds a mode-0 instance over the same
 * viewModel and states and calls it with the current composer. Mode 0 draws VehicleDetailsScreen,
 * passing numbered method and function references built on viewModel.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.ui.components.PullRefreshContainer
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.ViewModelFunctionReference
import app.vehicle.actions.VehicleDetailsActions
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Content block for the details screen. uiState must hold a UiState whose data is a
 * VehicleDetailsUiState, or the casts throw ClassCastException; refreshingState is the bottom
 * sheet flag handed to the screen.
 */
class VehicleDetailsContentLambda(
    private val viewModel: VehicleDetailsActions,
    private val uiState: State<*>,
    private val refreshingState: MutableState<*>,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Mode 0 draws the screen itself; other modes wrap it in the pull-to-refresh container.
        when (mode) {
            0 -> {
                // (i and 11) keeps bits 0, 1 and 3 of the flags; only a result of exactly 2, with
                // the composer skipping, lets the previous output stand. For example, i = 2 may
                // skip, while i = 3 or i = 0 always composes.
                if ((i and 11) != 2 || !composer.skipping) {
                    composeContent(composer, 0) {
                        VehicleDetailsScreen(
                            (uiState.value as UiState<VehicleDetailsUiState, ErrorState>),
                            refreshingState as State<Boolean>,
                            ViewModelMethodReference(viewModel, 4),
                            ViewModelFunctionReference(viewModel, 4),
                            ViewModelFunctionReference(viewModel, 5),
                            ViewModelFunctionReference(viewModel, 6),
                            ViewModelFunctionReference(viewModel, 7),
                            ViewModelFunctionReference(viewModel, 8),
                            ViewModelFunctionReference(viewModel, 9),
                        )
                    }
                } else {
                    // Skips the rest of this group so the earlier composition is kept unchanged.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((i and 11) != 2 || !composer.skipping) {
                    composeContent(composer, 0) {
                        // uiState.value is read inside the composable body, so isRefreshing
                        // reflects the state each time this content is composed.
                        PullRefreshContainer.Refreshable(
                            ((uiState.value as UiState<*, ErrorState>).data as VehicleDetailsUiState).isRefreshing,
                            (ViewModelFunctionReference(viewModel, 3)),
                        ) {
                            // Passing 0 as the flags gives (0 and 11) != 2, so the inner mode-0
                            // call never takes the skip branch.
                            VehicleDetailsContentLambda(viewModel, uiState, refreshingState, 0)(currentComposer, 0)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // Runs composable content with the composer this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
