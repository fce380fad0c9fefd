/*
 * Draws the vehicle details screen from a view model and its observed state, choosing by kind
 * between the bare scaffold and a pull-to-refresh wrapper. Kind 0 wires the scaffold's sheet flag
 * and callbacks to the view model. Any other kind goes through the wrapper, whose content creates
 * a new kind-0 instance from the same view model and state, so both paths build the scaffold
 * identically.
 */
package app.preview.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.ViewModelFunctionReference
import app.ui.components.PullRefreshContainer
import app.vehicle.actions.VehicleDetailsActions
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class VehicleDetailsScreenLambda(
    private val viewModel: VehicleDetailsActions,
    private val uiState: State<UiState<VehicleDetailsUiState, ErrorState>>,
    private val kind: Int
) {
    /**
     * The suppression covers two unchecked casts: the sheet flag to State<Boolean>, and the method
     * reference to a Boolean callback.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(): Unit =
        when (kind) {
            0 -> VehicleDetailsScaffold(
                state = uiState.value,
                showBottomSheet = viewModel.shouldShowBottomSheet as State<Boolean>,
                onShowFteInfo = ViewModelMethodReference(viewModel, 8) as (Boolean) -> Unit,
                onSnackbarDismissed = ViewModelFunctionReference(viewModel, 25),
                reloadScreen = ViewModelFunctionReference(viewModel, 26),
                navigateBack = ViewModelFunctionReference(viewModel, 27),
                logout = ViewModelFunctionReference(viewModel, 28)
            )
            else -> refreshableContent(viewModel, uiState)
        }

    companion object {
        @Composable
        @JvmStatic
        private fun refreshableContent(
            viewModel: VehicleDetailsActions,
            uiState: State<UiState<VehicleDetailsUiState, ErrorState>>
        ) {
            // Reading isRefreshing casts the current data to VehicleDetailsUiState, so null or any
            // other data fails here before the wrapper is drawn.
            PullRefreshContainer.Refreshable(
                isRefreshing = (uiState.value.data as VehicleDetailsUiState).isRefreshing,
                onRefresh = ViewModelFunctionReference(viewModel, 24),
                content = {
                    VehicleDetailsScreenLambda(viewModel, uiState, 0).invoke()
                }
            )
        }
    }
}
