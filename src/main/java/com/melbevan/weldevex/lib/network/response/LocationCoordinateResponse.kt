/*
 * Holds a latitude and longitude pair read by a Moshi-generated adapter, with both values as
 * required non-null doubles.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LocationCoordinateResponse(

    @Json(name = "latitude")
    val latitude: Double,

    @Json(name = "longitude")
    val longitude: Double
) {
    override fun toString(): String =
        StringBuilder("").append(latitude).append("").append(longitude).append("").toString()
}
