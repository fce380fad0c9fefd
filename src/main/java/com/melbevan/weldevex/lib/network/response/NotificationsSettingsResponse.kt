/*
 * Holds one parsed JSON response whose single required field is a logbookTripCategorizations
 * object.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Moshi's generated adapter reads this type and throws if the non-null field is missing or null.
 */
@l_2(generateAdapter = true)
data class NotificationsSettingsResponse(
    @i_2(name = "logbookTripCategorizations")
    val logbookTripCategorizations: LogbookTripCategorizations
)
