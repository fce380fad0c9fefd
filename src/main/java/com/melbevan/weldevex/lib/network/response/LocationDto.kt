package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDto(
    @Json(name = "matchingAddress") val matchingAddress: String,
    @Json(name = "coordinate") val coordinate: Coordinate
)
