package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog under the parameter names some screens use: [message] is the body, the
 * primary button confirms and the secondary one dismisses. Draws app.ui.dialog.ConfirmDialog.
 */
@Composable
fun ConfirmDialog(
    message: Int,
    primaryButton: Int,
    secondaryButton: Int,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    app.ui.dialog.ConfirmDialog(
        text = message,
        confirmText = primaryButton,
        dismissText = secondaryButton,
        onDismiss = onSecondary,
        onConfirm = onPrimary,
    )
}
