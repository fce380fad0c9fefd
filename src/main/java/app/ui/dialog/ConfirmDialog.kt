package app.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * Confirmation dialog with an optional title, a body text, a confirm button and an optional
 * dismiss button. All texts are string resource ids. Tapping outside or pressing back calls
 * [onDismiss], like the dismiss button, unless [cancellable] is false.
 */
@Composable
fun ConfirmDialog(
    title: Int? = null,
    text: Int? = null,
    confirmText: Int,
    dismissText: Int? = null,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit,
    cancellable: Boolean = true,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(text = stringResource(it)) } },
        text = text?.let { { Text(text = stringResource(it)) } },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(confirmText))
            }
        },
        dismissButton = dismissText?.let {
            {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(it))
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = cancellable, dismissOnClickOutside = cancellable),
    )
}
