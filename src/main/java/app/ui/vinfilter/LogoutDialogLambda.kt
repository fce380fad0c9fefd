/*
 * Shows the vehicle search screen inside the scaffold's inner padding and, while showDialog is
 * true, either asks the user to confirm logout or runs onPrimary at once. canLogOut picks the
 * path. The caller owns showDialog, and every path sets it back to false once its action has run,
 * which closes the dialog.
 */
package app.ui.vinfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.resources.StringResources
import app.ui.components.ConfirmDialog
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import navigation.action.VehicleSearchUiState

internal class LogoutDialogLambda(
    private val state: VehicleSearchUiState,
    private val onAction: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onSecondary: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val canLogOut: Boolean,
    private val onLogout: () -> Unit,
    private val onPrimary: () -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding is applied before background, so the background colour fills only the area
        // inside the scaffold insets, not behind them.
        VehicleSearchScreen(
            Modifier
                .padding(innerPadding)
                .background(FordTheme.colors.background)
                .fillMaxSize(),
            state,
            onAction,
            onSelect,
            onSecondary,
            onSearch,
        )
        // The screen above stays composed either way; the dialog or effect is only added on top
        // while the flag is set.
        if (showDialog.value) {
            if (canLogOut) {
                // The log-out button runs onLogout before clearing the flag, and cancel only
                // clears it, so the screen stays as it was.
                ConfirmDialog(
                    message = StringResources.are_you_sure_you_want_to_log_out,
                    primaryButton = StringResources.log_out,
                    secondaryButton = StringResources.cancel,
                    onPrimary = {
                        onLogout()
                        showDialog.value = false
                    },
                    onSecondary = {
                        showDialog.value = false
                    },
                )
            } else {
                // No confirmation needed: run the action right away and close the dialog
                LaunchedEffect(Unit) {
                    onPrimary()
                    // The reset happens in an effect, which keeps onPrimary from running again
                    // on the next recomposition.
                    showDialog.value = false
                }
            }
        }
    }
}
