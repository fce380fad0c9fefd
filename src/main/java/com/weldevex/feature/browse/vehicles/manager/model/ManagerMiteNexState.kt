/*
 * Holds the vehicle filter screen's state: search text, the vehicles matching it, an initial input
 * and the full fleet that searches run against.
 */
package com.weldevex.feature.browse.vehicles.manager.model

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

data class ManagerMiteNexState(
    val searchText: String = "",
    val matchedVehicles: List<Vehicle> = emptyList(),
    val initialInput: String = "",
    val fullFleet: List<Vehicle> = emptyList()
) {
    companion object {

        val Empty = ManagerMiteNexState()

    }
}
