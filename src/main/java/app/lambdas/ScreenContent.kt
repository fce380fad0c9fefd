package app.lambdas

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

/**
 * Text button content that closes the dialog held by [dialogState] and runs [onConfirm].
 */
internal fun ScreenContent(
    dialogState: MutableState<Boolean>,
    onConfirm: () -> Unit,
    textId: Int
): @Composable () -> Unit = {
    TextButton(onClick = {
        dialogState.value = false
        onConfirm()
    }) {
        // stringResource needs a composition, so textId is resolved each time this content
        // composes, not when ScreenContent is called.
        Text(stringResource(textId))
    }
}
