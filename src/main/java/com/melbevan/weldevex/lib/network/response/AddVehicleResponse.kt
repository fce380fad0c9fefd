/*
 * Holds a vehicle's license plate, VIN and name, parsed from a JSON response.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Moshi parses this with a generated adapter: a missing or null vin fails parsing, while
 * licensePlate and name may be null.
 */
@l_2(generateAdapter = true)
data class AddVehicleResponse constructor(
    @i_2(name = "licensePlate") val licensePlate: String?,
    @i_2(name = "vin") val vin: String,
    @i_2(name = "name") val name: String?
)
