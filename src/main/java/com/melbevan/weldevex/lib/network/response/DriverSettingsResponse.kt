/*
 * Holds driver settings read from JSON by Moshi, where absent or null keys become null properties.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Moshi generates this adapter, taking JSON keys from the Json annotations, so pelsaVoUnit reads
 * tirePressureUnit.
 */
@l_2(generateAdapter = true)
internal data class DriverSettingsResponse(
    @i_2(name = "tirePressureUnit") val pelsaVoUnit: String?,
    @i_2(name = "distanceUnit") val distanceUnit: String?,
    @i_2(name = "notificationsSettings") val notifications: NotificationsSettingsResponse?,
)
