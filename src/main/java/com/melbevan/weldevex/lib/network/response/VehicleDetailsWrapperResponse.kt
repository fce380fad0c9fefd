package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDetailsWrapperResponse(
    @Json(name = "vehicle") val vehicle: VehicleDetailsResponse
)
