package com.melbevan.weldevex.lib.network.response

import Da.i_2
import Da.l_2

@l_2(generateAdapter = true)
data class NotificationsSettingsResponse(
    @i_2(name = "logbookTripCategorizations")
    val logbookTripCategorizations: LogbookTripCategorizations
)
