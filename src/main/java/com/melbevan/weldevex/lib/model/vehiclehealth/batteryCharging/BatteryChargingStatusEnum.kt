package com.melbevan.weldevex.lib.model.vehiclehealth.batteryCharging

/**
 * Charging status of a battery, matched to the API status ignoring case.
 */
enum class BatteryChargingStatusEnum {
    IN_PROGRESS
}
