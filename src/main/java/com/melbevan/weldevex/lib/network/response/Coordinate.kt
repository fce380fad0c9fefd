package com.melbevan.weldevex.lib.network.response

import Da.i_2
import Da.l_2

@l_2(generateAdapter = true)
data class Coordinate(
    @i_2(name = "longitude")
    val longitude: Double,
    @i_2(name = "latitude")
    val latitude: Double,
)
