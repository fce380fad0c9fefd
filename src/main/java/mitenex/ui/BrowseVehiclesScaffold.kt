package mitenex.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.AppResources
import app.ui.dialogs.ConfirmDialog
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** Receiver of the browse scaffold's content; [padding] gives the scaffold's inner padding. */
class BrowseScaffoldScope(private val values: PaddingValues) {
    fun padding(): PaddingValues = values
}

/**
 * Scaffold of the manager's browse vehicles screen: a progress bar on top while [showProgressBar],
 * the [content], and the log out prompt while [showLogoutPrompt]. Back raises the prompt.
 */
@Composable
fun BrowseVehiclesScaffold(
    showProgressBar: Boolean,
    clearErrors: () -> Unit,
    uiState: UiState<*, ErrorState>,
    logoutOfAccount: () -> Unit,
    showLogoutPrompt: Boolean,
    displayLogoutPrompt: () -> Unit,
    content: @Composable BrowseScaffoldScope.() -> Unit,
) {
    Scaffold(
        topBar = {
            if (showProgressBar) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        },
    ) { values ->
        BrowseScaffoldScope(values).content()
    }
    if (showLogoutPrompt) {
        ConfirmDialog(
            text = AppResources.StringResources.are_you_sure_you_want_to_log_out,
            confirmButtonText = AppResources.StringResources.log_out,
            dismissButtonText = AppResources.StringResources.cancel,
            onDismiss = clearErrors,
            onConfirm = logoutOfAccount,
        )
    }
    BackHandler(onBack = displayLogoutPrompt)
}
