package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class AppRequirementsResponse(

    @Json(name = "android") val android: AndroidAppRequirementsResponse
)
