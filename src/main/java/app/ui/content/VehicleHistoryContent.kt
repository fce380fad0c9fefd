/*
 * Draws the vehicle history screen from the view model's UI state and wires its callbacks to view
 * model functions. visibleState is the back request: the back callback and the dialog's buttons go
 * through StateSetter or DispatchLambda with visibleState. While it is true, a user who came from
 * splash gets a logout confirmation dialog; anyone else is sent straight back.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lambdas.ViewModelActionFunction
import app.lambdas.ViewModelFunctionReference
import app.logbook.edit.DispatchLambda
import app.resources.R
import app.ui.content.StateSetter as VisibilityStateAction
import app.ui.dialog.ConfirmDialog
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class VehicleHistoryContent (
    private val viewModel: VehicleHistoryViewModel,
    private val visibleState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Collects the UI state only while the lifecycle is at least STARTED.
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        VehicleHistoryScreen(
            modifier = Modifier.padding(paddingValues).background(FordTheme.colors.background),
            state = state.value,
            onConfirmChangeAssociatedVehicleClicked = { ViewModelFunctionReference(viewModel, 2)(it.details) },
            onErrorClicked = ViewModelActionFunction(viewModel, 1),
            logout = ViewModelActionFunction(viewModel, 2),
            onAddAnotherVehicleClicked = ViewModelActionFunction(viewModel, 3),
            onBackPressed = remember { VisibilityStateAction(visibleState, 1) })
        val shouldShow by visibleState
        // This is checked on each recomposition while visibleState is true.
        if (shouldShow) {
            // Coming from the splash screen, leaving means logging out, so ask first.
            if (state.value.data.isComingFromSplash) {
                ConfirmDialog(
                    text = R.string.are_you_sure_you_want_to_log_out,
                    confirmText = R.string.log_out,
                    dismissText = R.string.cancel,
                    onDismiss = remember { VisibilityStateAction(visibleState, 2) },
                    onConfirm = DispatchLambda (2, viewModel, visibleState) as () -> Unit
                )
            } else {
                // Navigates back and clears the flag in the same pass, so this branch runs only
                // once for each back request.
                viewModel.navigateBack()
                visibleState.value = false
            }
        }
    }
}
