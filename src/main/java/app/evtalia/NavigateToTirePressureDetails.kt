package app.evtalia

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * Navigation event to Tire pressure details screen.
 */
data class NavigateToTirePressureDetails(
    val vehicle: Vehicle
) : MessageDetailsNavigationEvent()
