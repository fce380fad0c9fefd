package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonClass

/**
 * The platform field defaults to "Android", so callers normally supply only deviceToken.
 */
@JsonClass(generateAdapter = true)
/**
 * Object representing the JSON body for a POST request that sends the push notifications
 * "deviceToken".
 */
data class PushNotificationsPost(
    val platform: String = "Android",
    val deviceToken: String
)
