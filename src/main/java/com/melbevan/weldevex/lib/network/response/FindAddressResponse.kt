package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FindAddress Response body
 */
@JsonClass(generateAdapter = true)
data class FindAddressResponse(
    @Json(name = "requestDateTime")
    val requestDateTime: String,

    @Json(name = "matchedLocations")
    val matchedLocations: List<LocationDto>
)
