package app.dialogs

import androidx.compose.runtime.Composable
import ui.dialog.ConfirmDialog as LogbookConfirmDialog

/**
 * Confirmation dialog under the parameter names of the report issue screen; the same dialog as
 * ui.dialog.ConfirmDialog, which draws app.ui.dialog.ConfirmDialog.
 */
@Composable
fun ConfirmDialog(
    title: Int?,
    message: Int?,
    confirmButtonText: Int,
    dismissButtonText: Int?,
    onDismissClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    LogbookConfirmDialog(
        title = title,
        message = message,
        confirmButtonText = confirmButtonText,
        dismissButtonText = dismissButtonText,
        onConfirm = onConfirmClicked,
        onDismiss = onDismissClicked,
    )
}
