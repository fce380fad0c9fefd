package app.ui.dialogs

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog with an optional title and a single button, under the parameter names of
 * the terms and privacy screen. Draws app.ui.dialog.ConfirmDialog.
 */
@Composable
fun ConfirmDialog(
    titleId: Int? = null,
    messageId: Int,
    positiveButtonTextId: Int,
    onPositiveHandler: () -> Unit,
) {
    app.ui.dialog.ConfirmDialog(
        title = titleId,
        text = messageId,
        confirmText = positiveButtonTextId,
        onConfirm = onPositiveHandler,
    )
}

/**
 * Confirmation dialog with a title, a body and two buttons, under the parameter names of the
 * settings screen. Draws app.ui.dialog.ConfirmDialog.
 */
@Composable
fun ConfirmDialog(
    title: Int,
    text: Int,
    confirmLabel: Int,
    dismissLabel: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    app.ui.dialog.ConfirmDialog(
        title = title,
        text = text,
        confirmText = confirmLabel,
        dismissText = dismissLabel,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}
