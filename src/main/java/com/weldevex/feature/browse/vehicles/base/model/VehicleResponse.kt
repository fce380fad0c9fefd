/*
 * Describes one vehicle in the browse reply. Only vin and vehicleId must be non-null. The JSON key
 * vehicleId is read into the property id, and every other field may be null or absent.
 */
package com.weldevex.feature.browse.vehicles.base.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleResponse(
    @Json(name = "vin") val vin: String,
    @Json(name = "vehicleId") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "make") val make: String?,
    @Json(name = "year") val year: Int?,
    @Json(name = "segmentId") val segmentId: String?,
    @Json(name = "subscriptionTypes") val subscriptionTypes: List<String>?
)
