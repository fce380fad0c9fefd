package com.melbevan.weldevex.lib.network.response

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleHistoryResponse(
    @Json(name = "vehicles") val vehicles: List<BraleNiaInfoResponse>,
)
