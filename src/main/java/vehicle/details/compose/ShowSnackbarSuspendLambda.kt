package vehicle.details.compose

import androidx.compose.material3.SnackbarHostState
import app.issues.compose.ViewModelFunctionReference
import snackbar.SnackbarMessage

// Shows the snackbar only when there is a message, then runs the callback once it is gone.
suspend fun showSnackbarSuspend(
    message: SnackbarMessage?,
    snackbarHostState: SnackbarHostState,
    string: String?,
    handleUiState: ViewModelFunctionReference,
) {
    message?.run {
        // A null string shows an empty message with no action label, using the message's own
        // duration.
        snackbarHostState.showSnackbar(string ?: "", null, false, this@run.duration)
        // Runs only after showSnackbar returns, once the snackbar is dismissed or times out.
        handleUiState.invoke()
    }
}
