/*
 * Builds the settings screen from the view model. It watches the pending event to show a logout
 * confirmation dialog, and it feeds the UI state and click handlers into SettingsContent.
 * Confirming calls logout, while dismissing posts null to the event, so the dialog disappears on
 * the next recomposition.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checklist.ui2.ViewModelActionReference
import app.lambdas.ViewModelFunctionReference
import app.resources.AppResources
import app.ui.dialogs.ConfirmDialog
import com.melbevan.weldevex.feature.settings.model.Event
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel

class SettingsScreenContent(val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke() {

        // The value is null until the LiveData emits, so no dialog shows at first.
        val event by viewModel.event.asFlow().collectAsStateWithLifecycle(null)
        // Only the LogoutConfirmation event opens the dialog; any other event value is ignored
        // here.
        if (event == Event.LogoutConfirmation) {
            ConfirmDialog(
                title = AppResources.StringResources.are_you_sure_you_want_to_log_out,
                text = AppResources.StringResources.any_unsubmitted_checks_will_not_be_saved,
                confirmLabel = AppResources.StringResources.log_out,
                dismissLabel = AppResources.StringResources.cancel,
                onConfirm = LogoutAction(viewModel, 1),
                onDismiss = LogoutAction(viewModel, 0),
            )
        }
        SettingsContent(
            state = viewModel.uiState.collectAsStateWithLifecycle().value,
            onSettingsItemClicked = ViewModelFunctionReference(viewModel, 20),
            onLogoutClicked = ViewModelActionReference(viewModel, 17),
        )
    }
}
