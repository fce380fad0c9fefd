/*
 * JSON body for notification settings details, with three optional fields mapped to their wire
 * names.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, and each field defaults to null.
 */
@JsonClass(generateAdapter = true)
data class NotificationSettingsDetailsRequest(
    @Json(name = "in-app") val inApp: Boolean? = null,
    @Json(name = "threshold") val threshold: Double? = null,
    @Json(name = "thresholdUnit") val thresholdUnit: String? = null
)
