/*
 * A no-argument function object that sends a back-navigation request to the battery-levels view
 * model each time it is invoked.
 */
package app.preview

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiEvent
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel

class NavigateBackHandler(
    val viewModel: FleetManagerBatteryLevelsViewModel
) : () -> Unit {
    override fun invoke() {
        // The request is wrapped as a Navigate event holding NavigationEvent.NavigateBack and goes
        // through onEvent.
        viewModel.onEvent(
            FleetManagerBatteryLevelsUiEvent.Navigate(
                navigationEvent = NavigationEvent.NavigateBack
            )
        )
    }
}
