/*
 * Models a location-history response as one required trip list, mapped from the JSON field "trips"
 * by a generated Moshi adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.melbevan.weldevex.lib.network.response.LocationHistoryTripResponse as TripResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHistoryResponse(
    @field:Json(name = "trips") val trips: List<TripResponse>,
)
