/*
 * Holds a driver's name and id, either possibly null, for Moshi JSON conversion.
 */
package com.melbevan.weldevex.feature.vehicle.health.base.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class DriverInfo(
    val driverName: String?,
    val driverId: String?
)
