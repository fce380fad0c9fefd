/*
 * Describes a driver settings update for JSON serialization; every field defaults to null, so
 * callers may pass only the settings they set, and pelsaVoUnit maps to the JSON key
 * tirePressureUnit.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2
import com.melbevan.weldevex.lib.network.response.NotificationsSettingsResponse

@l_2(generateAdapter = true)
data class DriverSettingsPost(
    @i_2(name = "tirePressureUnit")
    val pelsaVoUnit: String? = null,
    @i_2(name = "distanceUnit")
    val distanceUnit: String? = null,
    @i_2(name = "notificationsSettings")
    val notifications: NotificationsSettingsResponse? = null,
)
