package com.melbevan.weldevex.lib.network.response

import Da.i_2
import Da.l_2

@l_2(generateAdapter = true)
internal data class DriverSettingsResponse(
    @i_2(name = "tirePressureUnit") val pelsaVoUnit: String?,
    @i_2(name = "distanceUnit") val distanceUnit: String?,
    @i_2(name = "notificationsSettings") val notifications: NotificationsSettingsResponse?,
)
