package app.dialogs

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog under the parameter names of the report issue screen; draws
 * app.ui.dialog.ConfirmDialog.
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
    app.ui.dialog.ConfirmDialog(
        title = title,
        text = message,
        confirmText = confirmButtonText,
        dismissText = dismissButtonText,
        onDismiss = onDismissClicked,
        onConfirm = onConfirmClicked,
    )
}
