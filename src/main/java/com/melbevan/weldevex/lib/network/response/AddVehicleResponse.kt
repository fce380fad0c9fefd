package com.melbevan.weldevex.lib.network.response

import Da.i_2
import Da.l_2

@l_2(generateAdapter = true)
data class AddVehicleResponse constructor(
    @i_2(name = "licensePlate") val licensePlate: String?,
    @i_2(name = "vin") val vin: String,
    @i_2(name = "name") val name: String?
)
