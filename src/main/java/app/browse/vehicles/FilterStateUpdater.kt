package app.browse.vehicles

import app.fleet.FleetSettingFilter
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState

class FilterStateUpdater(private val fleetFilter: FleetSettingFilter) {
    companion object {
        /**
         * Each new input clears vehicles, so results from the previous search are dropped.
         */
        fun applySearchInput(input: String, managerMiteNexState: ManagerMiteNexState) =
            managerMiteNexState.copy(input = input, vehicles = emptyList())
    }
}
