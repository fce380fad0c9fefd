package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Response with the energy delivered and the number of sessions of home charging.
 */
@l_2(generateAdapter = true)
data class CalmeLioEnergyDispensedResponse(
        @i_2(name = "energyDelivered")
        val energyDelivered: Double,
        @i_2(name = "numberOfSessions")
        val numberOfSessions: Int,
)
