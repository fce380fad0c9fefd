package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class DriverResponse(
    @Json(name = "driverName") val driverName: String?
)
