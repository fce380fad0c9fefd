/*
 * Models the browse-vehicles JSON reply: a nullable vehicle list plus nullable errorCode and
 * errorMessage, each read by Moshi.
 */
package com.weldevex.feature.browse.vehicles.base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowseVehiclesResponse(
    @Json(name = "vehicles") val vehicles: List<VehicleResponse>?,
    @Json(name = "errorCode") val errorCode: String?,
    @Json(name = "errorMessage") val errorMessage: String?
)
