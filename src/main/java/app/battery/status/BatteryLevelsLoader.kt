/*
 * Fetches the vehicle summary from the view model's repository, stores it on the view model,
 * refreshes with it, then passes an event string to c_2.q.
 */
package app.battery.status

import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel

class BatteryLevelsLoader(val viewModel: FleetManagerBatteryLevelsViewModel) {

    suspend fun load() {
        viewModel.electricVehicles = viewModel.getElectricVehicleSummaryUseCase.repository.loadSummary()
        // A null summary refreshes with an empty list.
        viewModel.refresh(viewModel.electricVehicles ?: emptyList())
        c_2.q(viewModel.fordAnalytics, "battery levels screen viewed")
    }
}
