/*
 * Carries a trip's start and end times as unparsed strings, optional addresses and odometer
 * readings as Long values.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripResponse(
    val tripId: Long,
    val startTime: String,
    val endTime: String,
    val startAddress: String?,
    val endAddress: String?,
    val startOdometer: Long,
    val endOdometer: Long
)
