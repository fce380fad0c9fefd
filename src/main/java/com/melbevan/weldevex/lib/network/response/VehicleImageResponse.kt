package com.melbevan.weldevex.lib.network.response

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleImageResponse(
    @field:Json(name = "url") val url: String,
    @field:Json(name = "accessToken") val accessToken: String,
    @field:Json(name = "applicationId") val applicationId: String
)
