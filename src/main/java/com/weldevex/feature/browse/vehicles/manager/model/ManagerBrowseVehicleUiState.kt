/*
 * Holds the manager vehicle list screen's data: the vehicles to show and whether onboarding is on,
 * starting from an empty list with onboarding off.
 */
package com.weldevex.feature.browse.vehicles.manager.model

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

data class ManagerBrowseVehicleUiState(
    val vehicles: List<Vehicle>,
    val isOnboarding: Boolean
) {
    companion object {

        fun initial(): ManagerBrowseVehicleUiState =
            ManagerBrowseVehicleUiState(
                vehicles = emptyList(),
                isOnboarding = false
            )

    }
}
