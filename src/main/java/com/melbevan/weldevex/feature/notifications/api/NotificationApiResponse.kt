/*
 * The top-level JSON object, holding the list of notifications.
 */
package com.melbevan.weldevex.feature.notifications.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationApiResponse(
    val notifications: List<NotificationApi>
)
