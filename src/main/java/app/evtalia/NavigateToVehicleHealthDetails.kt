package app.evtalia

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * Navigation event to Vehicle health details screen.
 */
data class NavigateToVehicleHealthDetails(
    val vehicle: Vehicle
) : MessageDetailsNavigationEvent()
