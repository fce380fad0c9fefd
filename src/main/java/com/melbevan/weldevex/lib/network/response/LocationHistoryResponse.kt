package com.melbevan.weldevex.lib.network.response

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHistoryResponse(
    @field:Json(name = "trips") val trips: List<TripResponse>,
)
