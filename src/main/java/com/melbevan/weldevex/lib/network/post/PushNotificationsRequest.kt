/*
 * Request body for registering a device for push notifications, serialized by Moshi under the
 * annotated JSON keys; the Kotlin property eventFilter is written as "eventFilters".
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2
import app.registry.u5db
import app.registry.u908u459

/**
 * When platform or eventFilter is omitted, the constructor defaults apply, and eventFilter becomes
 * a one-element list holding a default EventFilter.
 */
@l_2(generateAdapter = true)
data class PushNotificationsRequest constructor(
    @i_2(name = "platform") val platform: String = u5db.љ("", (u908u459.љ() xor 0x64a5).toShort()),
    @i_2(name = "deviceToken") val deviceToken: String,
    @i_2(name = "bundleId") val bundleId: String,
    @i_2(name = "locale") val locale: String,
    @i_2(name = "eventFilters") val eventFilter: List<EventFilter> = listOf(EventFilter())
)
