package app.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Confirmation dialog whose body is the [message] resource formatted with [argument] (empty when
 * null), under the parameter order of the drivers screen. The dismiss button is shown only with a
 * dismiss text; tapping outside or pressing back calls [onDismiss].
 */
@Composable
fun ConfirmDialog(
    title: Int?,
    message: Int?,
    argument: String?,
    confirmButtonText: Int,
    dismissButtonText: Int?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(text = stringResource(it)) } },
        text = message?.let { { Text(text = stringResource(it, argument.orEmpty())) } },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(confirmButtonText))
            }
        },
        dismissButton = dismissButtonText?.let {
            {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(it))
                }
            }
        },
    )
}
