/*
 * Holds three nullable boolean flags that Moshi decodes from a network response.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable fields let a missing key decode as null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class LogbookTripCategorizations(
    @field:Json(name = "") val expiringTrips1Day: Boolean?,
    @field:Json(name = "") val expiringTrips3Days: Boolean?,
    @field:Json(name = "weeklyReminders") val weeklyReminders: Boolean?
)
