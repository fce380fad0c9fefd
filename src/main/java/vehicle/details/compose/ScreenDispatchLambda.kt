@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vehicle.details.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.issues.compose.ViewModelFunctionReference
import messages.SnackbarMessageEffect
import snackbar.SnackbarMessage

/**
 * Restart block for the two snackbar effects. The incoming int is ignored, and the captured flags
 * are reused with the low bit set.
 */
class ScreenDispatchLambda(
    private val snackbarHostState: SnackbarHostState,
    private val onAction: () -> Unit,
    private val snackbarSpec: SnackbarMessage?,
    private val changedFlags: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The mode picks which snackbar composable is restarted.
        when (mode) {
            // Mode 0 casts onAction to ViewModelFunctionReference, so any other lambda paired with
            // mode 0 throws ClassCastException.
            0 ->
                SnackbarEffect(
                    snackbarHostState,
                    onAction as ViewModelFunctionReference,
                    snackbarSpec,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )

            else ->
                SnackbarMessageEffect(
                    snackbarHostState,
                    onAction,
                    snackbarSpec,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
        }
    }
}
