/*
 * Holds logbook data: an optional nextTripId, a required distance unit string and the required
 * list of entries.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogbookDataResponse(
    @Json(name = "nextTripId")
    val nextTripId: Long?,

    @Json(name = "distanceUnit")
    val distanceUnit: String,

    @Json(name = "entries")
    val entries: List<EntryResponse>
)
