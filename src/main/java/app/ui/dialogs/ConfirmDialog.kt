package app.ui.dialogs

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog under the parameter names some screens use: [text] is the body, and the
 * button labels are [confirmButtonText] and [dismissButtonText]. Draws app.ui.dialog.ConfirmDialog.
 */
@Composable
fun ConfirmDialog(
    text: Int,
    confirmButtonText: Int,
    dismissButtonText: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    app.ui.dialog.ConfirmDialog(
        text = text,
        confirmText = confirmButtonText,
        dismissText = dismissButtonText,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}
