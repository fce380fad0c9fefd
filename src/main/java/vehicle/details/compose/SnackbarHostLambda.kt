/*
 * Wraps a Material 3 SnackbarHost bound to hostState, so snackbars shown through that state appear
 * here.
 */
package vehicle.details.compose

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostLambda(
    private val variant: Int,
    private val hostState: SnackbarHostState
) {

    @Composable
    operator fun invoke() {
        SnackbarHost(hostState = hostState)
    }
}
