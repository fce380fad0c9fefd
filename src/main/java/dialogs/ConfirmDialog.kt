package dialogs

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog under the name the splash screen calls it by; draws
 * app.ui.dialog.ConfirmDialog. The cancel button is shown only with a cancel text.
 */
object ConfirmDialog {

    @Composable
    fun showConfirmDialog(
        title: Int? = null,
        messageResource: Int,
        confirmButtonText: Int,
        cancelButtonText: Int? = null,
        onConfirm: () -> Unit,
        onCancel: () -> Unit = {},
    ) {
        app.ui.dialog.ConfirmDialog(
            title = title,
            text = messageResource,
            confirmText = confirmButtonText,
            dismissText = cancelButtonText,
            onDismiss = onCancel,
            onConfirm = onConfirm,
        )
    }
}
