/*
 * Navigation events: open details for a given Vehicle, or go back.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

sealed class NavigationEvent {
    data class NavigateToVehicleDetails(val args: Vehicle) : NavigationEvent()
    data object NavigateBack: NavigationEvent()
}
