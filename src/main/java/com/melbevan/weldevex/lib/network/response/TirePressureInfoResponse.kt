/*
 * Holds one wheel's tire pressure reading decoded from JSON.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * The generated adapter accepts a null value but fails decoding when units, vehicleWheel or
 * indicators is missing.
 */
@l_2(generateAdapter = true)
data class TirePressureInfoResponse(
    @i_2(name = "value")
    val value: Double?,
    @i_2(name = "units")
    val tirePressureUnits: String,
    @i_2(name = "vehicleWheel")
    val vehicleWheel: String,
    @i_2(name = "indicators")
    val indicators: TirePressureIndicatorResponse
)
