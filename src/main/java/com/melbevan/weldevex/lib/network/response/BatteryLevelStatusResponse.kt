/*
 * Holds four integer counts parsed from JSON by a Moshi-generated adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every count is a non-null Int, so a missing or null key makes the generated adapter throw
 * instead of defaulting to zero.
 */
@JsonClass(generateAdapter = true)
data class BatteryLevelStatusResponse(
    @field:Json(name = "total") val total: Int,
    @field:Json(name = "underThreshold") val underThreshold: Int,
    @field:Json(name = "overThreshold") val overThreshold: Int,
    @field:Json(name = "noConnectivity") val noConnectivity: Int
)
