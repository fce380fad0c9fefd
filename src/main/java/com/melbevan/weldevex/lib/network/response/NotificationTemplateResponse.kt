package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationTemplateResponse(
    @field:Json(name = "feature")
    val feature: String,
    @field:Json(name = "template")
    val template: String
)
