package com.melbevan.weldevex.lib.network.post

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCommandPost(
    @Json(name = "vin") val vin: String
)
