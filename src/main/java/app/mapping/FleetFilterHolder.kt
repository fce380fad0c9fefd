/*
 * Builds the state for new search text. The text is stored and matchedVehicles is emptied, so
 * matches from the earlier text do not carry over.
 */
package app.mapping

import app.notify.NotificationHelper
import navigation.action.MiteNexState

class FleetFilterHolder(val fleetFilter: NotificationHelper) {

    companion object {
        fun withSearchInput(input: String, managerMiteNexState: MiteNexState): MiteNexState {
            return managerMiteNexState.copy(searchText = input)
                .copy(matchedVehicles = emptyList())
        }
    }
}
