/*
 * Declares the JSON shape of a notifications response, with a nullable list that defaults to null.
 */
package com.melbevan.weldevex.feature.message.centre.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse (
    @Json(name = "notifications") val notifications: List<NotificationsItem?>? = null
)
