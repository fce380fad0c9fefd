package com.melbevan.weldevex.lib.network.response

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationTemplatesResponse(
    @Json(name = "templates")
    val templates: List<NotificationTemplateResponse>
)
