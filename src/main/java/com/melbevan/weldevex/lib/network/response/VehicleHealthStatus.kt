/*
 * Holds integer counts for each health category plus a total, parsed from a JSON object with
 * Moshi.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws if any of the six keys is missing or null, because every field is a
 * non-null Int.
 */
@JsonClass(generateAdapter = true)
data class VehicleHealthStatus(

    @JvmField @Json(name = "actionNow") val actionNow: Int,
    @JvmField @Json(name = "actionSoon") val actionSoon: Int,
    @JvmField @Json(name = "goodToGo") val goodToGo: Int,
    @JvmField @Json(name = "offTheRoad") val offTheRoad: Int,
    @JvmField @Json(name = "overdue") val overdue: Int,
    @JvmField @Json(name = "total") val total: Int
)
