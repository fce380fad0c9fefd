package com.melbevan.weldevex.lib.network.response

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeChargersResponse(
    @Json(name = "chargers")
    val chargers: List<Charger>
)
