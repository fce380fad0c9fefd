package com.melbevan.weldevex.feature.base.viewmodels

import androidx.lifecycle.ViewModel
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/** Keeps the vehicle assigned to the signed-in driver for the vehicle health screens. */
class VehicleHealthArgsViewModel : ViewModel() {

    private var assignedVehicle: Vehicle? = null

    fun setAssignedVehicle(vehicle: Vehicle?) {
        assignedVehicle = vehicle
    }
}
