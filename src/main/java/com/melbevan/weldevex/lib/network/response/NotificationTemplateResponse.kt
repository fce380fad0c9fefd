/*
 * Holds one notification template parsed from JSON, pairing a feature string with its template
 * text.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter rejects JSON that lacks either field, since both are non-null.
 */
@JsonClass(generateAdapter = true)
data class NotificationTemplateResponse(
    @field:Json(name = "feature")
    val feature: String,
    @field:Json(name = "template")
    val template: String
)
