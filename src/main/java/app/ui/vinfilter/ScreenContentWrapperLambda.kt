/*
 * Draws the vehicle search scaffold directly from the captured state and callbacks, in the same
 * argument order as ScreenContentLambda. Unlike that class, it has no empty-list check, so an
 * empty vehicle list still reaches the scaffold.
 */
package app.ui.vinfilter

import androidx.compose.runtime.Composable
import app.ui.vinfilter.VehicleSearchAppBar as VehicleSearchScaffold
import navigation.action.VehicleSearchUiState

internal class ScreenContentWrapperLambda(
    private val state: VehicleSearchUiState,
    private val onAction: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onSecondary: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val onTertiary: () -> Unit,
    private val canLogOut: Boolean,
    private val onLogout: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        VehicleSearchScaffold(
            state,
            onAction,
            onSelect,
            onSecondary,
            onSearch,
            onTertiary,
            canLogOut,
            onLogout,
        )
    }
}
