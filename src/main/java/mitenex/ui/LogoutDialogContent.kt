/*
 * Composes the browse screen inside a pull-to-refresh container. When showLogoutDialog is true, it
 * also draws a logout confirmation on top. The refresh action and both dialog buttons call
 * numbered view model references, and the scaffold content is a part-1 BrowseScreenContent sharing
 * the same state.
 */
package mitenex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.issues.compose.ViewModelFunctionReference
import app.resources.AppResources
import app.ui.components.PullRefreshContainer
import app.ui.dialogs.ConfirmDialog
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class LogoutDialogContent(
    private val enabled: Boolean,
    private val viewModel: ManagerBrowseVehiclesViewModel,
    private val uiState: State<UiState<*, ErrorState>>,
    private val showLogoutDialog: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Pull-to-refresh wraps the whole scaffold, and enabled is its refreshing flag.
        PullRefreshContainer.Refreshable(
            isRefreshing = enabled,
            onRefresh = ViewModelFunctionReference(viewModel, 10),
            content = { BrowseScreenContent(uiState, viewModel, 1)() }
        )

        // Reading showLogoutDialog.value here makes this content recompose whenever the flag
        // changes, which adds or removes the dialog while the scaffold stays composed.
        if (showLogoutDialog.value) {
            // Confirm and dismiss both go to the view model; the dialog goes away only after
            // showLogoutDialog becomes false.
            ConfirmDialog(
                text = AppResources.StringResources.are_you_sure_you_want_to_log_out,
                confirmButtonText = AppResources.StringResources.log_out,
                dismissButtonText = AppResources.StringResources.cancel,
                onConfirm = ViewModelFunctionReference(viewModel, 19),
                onDismiss = ViewModelFunctionReference(viewModel, 18)
            )
        }
    }
}
