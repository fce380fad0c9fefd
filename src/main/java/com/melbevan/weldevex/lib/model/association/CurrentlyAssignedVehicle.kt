/*
 * Wraps the currently assigned vehicle, which may be null.
 */
package com.melbevan.weldevex.lib.model.association

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

data class CurrentlyAssignedVehicle(
    val vehicle: Vehicle?
)
