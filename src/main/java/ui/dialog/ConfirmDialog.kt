package ui.dialog

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog under the parameter names of the log book screens; draws
 * app.ui.dialog.ConfirmDialog.
 */
@Composable
fun ConfirmDialog(
    title: Int?,
    message: Int?,
    confirmButtonText: Int,
    dismissButtonText: Int?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    app.ui.dialog.ConfirmDialog(
        title = title,
        text = message,
        confirmText = confirmButtonText,
        dismissText = dismissButtonText,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}
