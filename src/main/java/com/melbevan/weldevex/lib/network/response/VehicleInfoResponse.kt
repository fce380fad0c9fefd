/*
 * Holds one vehicle record parsed from JSON by Moshi, including nested metrics and location
 * objects; only fuelType and location may be null.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * The generated adapter fails parsing when any non-null field is missing or null.
 */
@l_2(generateAdapter = true)
data class VehicleInfoResponse(
    @i_2(name = "vin")
    val vin: String,
    @i_2(name = "vehicleId")
    val vehicleId: String,
    @i_2(name = "vehicleName")
    val vehicleName: String,
    @i_2(name = "fuelType")
    val fuelType: String?,
    @i_2(name = "metrics")
    val metrics: VehicleHealthInfoResponse,
    @i_2(name = "location")
    val location: LocationResponse?,
    @i_2(name = "segmentId")
    val segmentId: String,
)
