/*
 * A function object that reports a tapped vehicle to the battery-levels view model, so it can
 * serve as an item click callback.
 */
package app.preview

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiEvent
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel

class VehicleClickHandler(
    val viewModel: FleetManagerBatteryLevelsViewModel
) : (ElectricVehicleData) -> Unit {
    override fun invoke(data: ElectricVehicleData) {
        // The vehicle is passed as it was received, wrapped in an OnItemClicked event and
        // delivered through onEvent.
        viewModel.onEvent(
            FleetManagerBatteryLevelsUiEvent.OnItemClicked(
                vehicle = data
            )
        )
    }
}
