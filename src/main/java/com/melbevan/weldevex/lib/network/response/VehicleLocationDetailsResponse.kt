package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleLocationDetailsResponse(
    @Json(name = "location")
    val location: LocationResponse?,

    @Json(name = "gdprType")
    val gdprType: String?
)
