/*
 * Turns a tap on the battery levels status into one fixed view model event, and exposes it as a
 * no-argument function for the UI.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

internal class BatteryLevelsStatusClickAction(
    private val viewModel: FleetManagerOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FleetManagerUiEvent.OnBatteryLevelsStatusClicked)
    }
}
