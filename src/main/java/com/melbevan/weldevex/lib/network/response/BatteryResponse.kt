/*
 * Holds battery level and remaining range; the numbers may be null, but both unit strings are
 * required.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryResponse(
    @Json(name = "level")
    val level: Int?,
    @Json(name = "levelUnit")
    val levelUnit: String,
    @Json(name = "rangeRemaining")
    val rangeRemaining: Double?,
    @Json(name = "rangeRemainingUnit")
    val rangeRemainingUnit: String
)
