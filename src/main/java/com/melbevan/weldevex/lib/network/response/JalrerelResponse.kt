/*
 * Holds one JSON payload decoded by Moshi: an enabled flag, a nullable level and remaining range
 * each paired with a unit string, and an Indicators object.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, so level and rangeRemaining may be null or absent,
 * but a missing non-null field makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class JalrerelResponse(
    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "level")
    val level: Double?,

    @Json(name = "levelUnit")
    val levelUnit: String,

    @Json(name = "rangeRemaining")
    val rangeRemaining: Double?,

    @Json(name = "rangeRemainingUnit")
    val rangeRemainingUnit: String,

    @Json(name = "indicators")
    val indicators: Indicators
)
