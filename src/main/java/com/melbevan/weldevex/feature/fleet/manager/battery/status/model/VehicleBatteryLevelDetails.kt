package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo

/**
 * Data class to represent a vehicle.
 */

data class VehicleBatteryLevelDetails(
    val vin: String,
    val uuid: String,
    val name: String,
    val model: String,
    val modelYear: String,
    val segmentId: String,
    val batteryRemaining: VehicleRangeLevelInfo? = null
)
