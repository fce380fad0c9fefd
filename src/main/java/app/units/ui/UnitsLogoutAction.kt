/*
 * Wraps one of two view-model actions, chosen by mode, as a no-argument callback for the units
 * screen.
 */
package app.units.ui

import app.util.NavigationHelper
import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.core.model.UiState

/**
 * Mode 0 navigates back; any other mode resets the screen state and logs out.
 */
class UnitsLogoutAction(
    private val viewModel: UnitsViewModel,
    private val mode: Int,
) : (() -> Unit) {
    override fun invoke() {
        when (mode) {
            0 -> NavigationHelper.navigateBack(viewModel.appNavigator)
            else -> {
                // The state is reset to Initial before logout is called, so the screen leaves any
                // error state first.
                viewModel._uiState.value = UiState.Initial(UnitScreenState.initial())
                viewModel.logout()
            }
        }
    }
}
