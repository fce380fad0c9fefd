package app.preview.states

import androidx.compose.material3.SnackbarHostState
import app.snackbar.SnackbarMessage as UiText

suspend fun ShowSnackbarEffect(
    snackbarMessage: UiText?,
    snackbarHostState: SnackbarHostState,
    text: String?,
    onActionPerformed: () -> Unit
) {
    // Nothing is shown and the callback is skipped when there is no message
    snackbarMessage?.let { message ->
        snackbarHostState.showSnackbar(
            message = text ?: "",
            duration = message.duration
        )
        // Runs once showSnackbar returns, whether dismissed or the action was tapped, because its
        // result is ignored.
        onActionPerformed()
    }
}
