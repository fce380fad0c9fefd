/*
 * Builds a new ManagerMiteNexState for changed search text and leaves the passed state as it was.
 */
package app.browse.vehicles

import app.notify.NotificationHelper as FleetSettingFilter
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState

class FilterStateUpdater(private val fleetFilter: FleetSettingFilter) {
        /**
         * The copy keeps every other field but empties matchedVehicles, so earlier matches do not
         * carry over to the new text.
         */
        fun applySearchInput(input: String, fullState: ManagerMiteNexState) =
            fullState.copy(searchText = input, matchedVehicles = emptyList())
}
