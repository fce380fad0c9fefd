/*
 * Moshi parses a battery charge status JSON payload into these three fields.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails when currentOutput is missing or null; the other fields may be null.
 */
@JsonClass(generateAdapter = true)
data class BatteryChargeStatusResponse(
    @Json(name = "status") val status: String?,
    @Json(name = "currentOutput") val currentOutput: String,
    @Json(name = "timeToFullChargeMins") val timeToFullChargeMins: Double?
)
