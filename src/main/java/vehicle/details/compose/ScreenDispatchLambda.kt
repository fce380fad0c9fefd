/*
 * Keeps the host state, callback and optional message for a snackbar effect. When recomposed, it
 * calls the local SnackbarEffect for mode 0 or the imported SnackbarMessageEffect otherwise,
 * handing the same three values to either.
 */
package vehicle.details.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.issues.compose.ViewModelFunctionReference
import app.preview.states.SnackbarEffect as SnackbarMessageEffect
import snackbar.SnackbarMessage

/**
 * Redraws one of the two snackbar effects.
 */
class ScreenDispatchLambda(
    private val snackbarHostState: SnackbarHostState,
    private val onAction: () -> Unit,
    private val snackbarSpec: SnackbarMessage?,
    private val changedFlags: Int,
    private val mode: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The mode picks which snackbar composable is redrawn.
        when (mode) {
            // onAction must be a ViewModelFunctionReference in mode 0, or this cast throws
            // ClassCastException.
            0 ->
                SnackbarEffect(
                    snackbarHostState,
                    onAction as ViewModelFunctionReference,
                    snackbarSpec,
                )

            else ->
                SnackbarMessageEffect(
                    snackbarHostState,
                    onAction,
                    snackbarSpec,
                )
        }
    }
}
