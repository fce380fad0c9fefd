/*
 * Holds a battery or fuel reading parsed from JSON by a Moshi-generated adapter, pairing each
 * number with its unit string.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * level and rangeRemaining accept null or absent keys, but the unit strings are non-null, so the
 * generated adapter rejects JSON lacking them.
 */
@JsonClass(generateAdapter = true)
data class BatteryFuelResponse (
    @field:Json(name = "level") val level: Int?,
    @field:Json(name = "levelUnit")val levelUnit: String,
    @field:Json(name = "rangeRemaining") val rangeRemaining: Int?,
    @field:Json(name = "rangeRemainingUnit") val rangeRemainingUnit: String
)
