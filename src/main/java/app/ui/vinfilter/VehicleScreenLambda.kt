/*
 * Forwards all captured state, callbacks, the canLogOut flag and onLogout to
 * HandleStartVehicleSearch, unchanged and in constructor order. That lets the class be used where
 * a composable function object with no parameters is expected.
 */
package app.ui.vinfilter

import androidx.compose.runtime.Composable
import navigation.action.VehicleSearchUiState

internal class VehicleScreenLambda(
    private val state: VehicleSearchUiState,
    private val onAction: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onSecondary: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val onTertiary: () -> Unit,
    private val onPrimary: () -> Unit,
    private val canLogOut: Boolean,
    private val onLogout: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        HandleStartVehicleSearch(
            state,
            onAction,
            onSelect,
            onSecondary,
            onSearch,
            onTertiary,
            onPrimary,
            canLogOut,
            onLogout,
        )
    }
}
