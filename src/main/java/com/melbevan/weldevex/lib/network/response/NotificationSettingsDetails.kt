/*
 * Moshi response model holding per-channel notification toggles plus a threshold and its unit;
 * each field is nullable and stays null when its key is absent.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsDetails(
    @Json(name = "sms") val sms: Boolean? = null,
    @Json(name = "in-app") val inApp: Boolean? = null,
    @Json(name = "email") val email: Boolean? = null,
    @Json(name = "push-notification") val pushNotification: Boolean? = null,
    @Json(name = "threshold") val threshold: Double? = null,
    @Json(name = "thresholdUnit") val thresholdUnit: String? = null
)
