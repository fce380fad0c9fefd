/*
 * Models one vehicle's health report as Moshi reads it from JSON, pairing identity fields with a
 * status string, a list of issues and optional battery data.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

/**
 * Moshi generates the adapter here, so every key for a non-null field (vin, issues, segmentId and
 * the others) must be present and non-null or parsing fails, while manufacturer, fuelType and
 * batteryRemaining may be null or missing.
 */
@JsonModel(generateAdapter = true)
data class VehicleHealth(
    @JsonField(name = "vin") val vin: String,
    @JsonField(name = "uuid") val uuid: String,
    @JsonField(name = "name") val name: String,
    @JsonField(name = "manufacturer") val manufacturer: String?,
    @JsonField(name = "model") val model: String,
    @JsonField(name = "modelYear") val modelYear: String,
    @JsonField(name = "healthStatus") val healthStatus: String,
    @JsonField(name = "issues") val issues: List<VehicleIssue>,
    @JsonField(name = "fuelType") val fuelType: String?,
    @JsonField(name = "batteryRemaining") val batteryRemaining: BatteryFuelResponse?,
    @JsonField(name = "segmentId") val segmentId: String,
)
