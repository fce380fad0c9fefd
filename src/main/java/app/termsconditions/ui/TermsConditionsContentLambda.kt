/*
 * Connects the view model's state flow to the content composable and owns the logout confirmation
 * dialog. Each call collects uiState, so every emission recomposes the content with the new value.
 * Three view model action wrappers and a remembered back callback are passed down. The shared
 * showLogoutDialog state decides whether ConfirmDialog is drawn, and the dialog's dismiss and
 * confirm callbacks receive that same state.
 */
package app.termsconditions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas.ViewModelActionFunction
import app.resources.StringResources
import app.ui.content.StateSetter
import app.ui.dialogs.ConfirmDialog
import app.logbook.edit.DispatchLambda
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

// Screen content laid out inside the given padding, plus the logout confirmation dialog
class TermsConditionsContentLambda(
    val viewModel: TermsConditionsViewModel,
    val showLogoutDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        val termsConditionsViewModel: TermsConditionsViewModel = this.viewModel
        // collectAsState recomposes this function on each emission and returns the latest value.
        val uiState = termsConditionsViewModel.uiState.collectAsState()
        // Padding comes before background, so the background fills only the padded inner area.
        val modifier: Modifier = Modifier.padding(paddingValues)
            .background(FordTheme.colors.backgroundTertiary)
        val preparedModifier: Modifier = modifier
        TermsConditionsContent(
            uiState.value as UiState,
            preparedModifier,
            ViewModelActionFunction(termsConditionsViewModel, 8),
            ViewModelActionFunction(termsConditionsViewModel, 9),
            ViewModelActionFunction(termsConditionsViewModel, 10),
            remember { StateSetter(showLogoutDialog, 14) }
        )
        // Reading the flag here means a change to it recomposes this function and shows or hides
        // the dialog.
        val dialogOpen: Boolean = this.showLogoutDialog.value
        if (dialogOpen) {
            // "are_you_sure_you_want_to_log_out"
            val rStringResource: Int = StringResources.are_you_sure_you_want_to_log_out
            // "log_out"
            val rStringResource2: Int = StringResources.log_out
            // "cancel"
            val rStringResource3: Int = StringResources.cancel
            // The dialog takes string resource ids, while the body resolves its strings itself.
            ConfirmDialog(
                text = rStringResource,
                confirmButtonText = rStringResource2,
                dismissButtonText = rStringResource3,
                onDismiss = remember { StateSetter(showLogoutDialog, 15) },
                onConfirm = DispatchLambda(7, termsConditionsViewModel, showLogoutDialog) as () -> Unit
            )
        }
    }

}
