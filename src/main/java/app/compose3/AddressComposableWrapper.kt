/*
 * Wraps an address finder state and event handler as a no-argument composable that renders
 * location results when invoked.
 */
package app.compose3

import androidx.compose.runtime.Composable
import logbook.addressfinder.AddressFinderUiState

/**
 * Invokes [showLocationResults] with the captured state and handler.
 */
class AddressComposableWrapper(
    val state: AddressFinderUiState,
    val handler: AddressEventHandler,
    val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every value of kind reaches the same call.
        when (kind) {
            0 -> showLocationResults(state, handler)
            else -> showLocationResults(state, handler)
        }
    }
}
