package com.melbevan.weldevex.feature.fleet.manager.model

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

sealed class NavigationEvent {
    data class NavigateToVehicleDetails(val args: Vehicle) : NavigationEvent()
    data object NavigateToFleetBatteryLevels : NavigationEvent()
    data class NavigateToAlveRioCategory(val vehicleHealthCategory: VehicleHealthCategory) : NavigationEvent()
    data object NavigateToFleetChargers : NavigationEvent()
    data object NavigateToLogin : NavigationEvent()
    data object NavigateToBrowseVehicles : NavigationEvent()
    data object NavigateToAddVehicle : NavigationEvent()
}
