/*
 * Moshi decodes this location, pairing the matched address with its coordinate. Both JSON keys
 * must be present and non-null.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDto(
    @Json(name = "matchingAddress") val matchingAddress: String,
    @Json(name = "coordinate") val coordinate: Coordinate
)
