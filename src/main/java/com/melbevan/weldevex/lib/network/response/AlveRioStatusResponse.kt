package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioStatusResponse(
    @Json(name = "vehicleHealthStatus") val vehicleHealthStatus: VehicleHealthStatus,
    @Json(name = "failedSegments") val failedSegments: List<FailedSegments?>,
    @Json(name = "vehicleHealthSummary") val vehicleHealthSummary: VehicleHealthSummary,
    @Json(name = "batteryLevelStatus") val batteryLevelStatus: BatteryLevelStatusResponse?
)
