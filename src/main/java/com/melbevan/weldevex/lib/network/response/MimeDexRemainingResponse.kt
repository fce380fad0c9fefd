/*
 * Moshi decodes this JSON object, with its enabled flag, value, alertNow and alertSoon integers,
 * units and nested indicators.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapter: value and indicators accept null or a missing key, but other missing fields
 * fail decoding.
 */
@JsonClass(generateAdapter = true)
data class MimeDexRemainingResponse(
    @field:Json(name = "enabled") val enabled: Boolean,
    @field:Json(name = "value") val value: Double?,
    @field:Json(name = "alertNow") val alertNow: Int,
    @field:Json(name = "alertSoon") val alertSoon: Int,
    @field:Json(name = "units") val units: String,
    @field:Json(name = "indicators") val indicators: IndicatorResponse?
    )
