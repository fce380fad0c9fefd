package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCommandStatusResponse(
    @field:Json(name = "status") val status: Status,
    @field:Json(name = "causes") val causes: List<Causes?>?
)
