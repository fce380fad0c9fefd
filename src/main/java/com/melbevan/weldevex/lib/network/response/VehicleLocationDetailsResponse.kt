/*
 * Holds a vehicle's optional location and optional GDPR type, which Moshi maps from the JSON names
 * "location" and "gdprType".
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleLocationDetailsResponse(
    @Json(name = "location")
    val location: LocationResponse?,

    @Json(name = "gdprType")
    val gdprType: String?
)
