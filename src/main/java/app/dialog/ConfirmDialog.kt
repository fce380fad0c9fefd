package app.dialog

import androidx.compose.runtime.Composable

/**
 * Confirmation dialog under the name the error screens call it by; draws
 * app.ui.dialog.ConfirmDialog. The confirm button runs [show]'s onConfirmClicked, the dismiss
 * button (shown only with a dismiss text) its dismissAction.
 */
object ConfirmDialog {

    @Composable
    fun show(
        title: Int? = null,
        message: Int? = null,
        confirmButtonText: Int,
        dismissButtonText: Int? = null,
        onConfirmClicked: () -> Unit,
        dismissAction: () -> Unit = {},
        isCancellable: Boolean = false,
    ) {
        app.ui.dialog.ConfirmDialog(
            title = title,
            text = message,
            confirmText = confirmButtonText,
            dismissText = dismissButtonText,
            onDismiss = dismissAction,
            onConfirm = onConfirmClicked,
            cancellable = isCancellable,
        )
    }
}
