package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class AppRequirementsDataResponse(
    @Json(name = "appRequirements") val appRequirements: AppRequirementsResponse
)
