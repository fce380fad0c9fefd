/*
 * One notification as read from JSON, whose "when" key is stored as triggerTime.
 */
package com.melbevan.weldevex.feature.notifications.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationApi(
    val feature: String,
    val text: String,
    @Json(name = "when") val triggerTime: String
)
