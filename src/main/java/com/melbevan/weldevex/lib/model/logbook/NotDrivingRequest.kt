/*
 * JSON request body pairing a trip id, sent as "id", with an optional driver id.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Moshi generates this adapter; driverId defaults to null so callers may omit it.
 */
@l_2(generateAdapter = true)
data class NotDrivingRequest(

    @i_2(name = "id")
    val tripId: String,

    @i_2(name = "driver_id")
    val driverId: String? = null

)
