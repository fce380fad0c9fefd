/*
 * Holds one vehicle history entry: a start date, an end date and the vehicle details, all
 * required.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleResponse(
        @field:Json(name = "dateFrom") val dateFrom: String,
        @field:Json(name = "dateTo") val dateTo: String,
        @field:Json(name = "details") val details: VehicleDetailsResponse
)
