/*
 * Moshi model for one vehicle record in a JSON response, where each property reads the JSON key
 * named in its annotation.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws when name, vehicleId or vin is missing or null, while the other
 * keys may be absent.
 */
@JsonClass(generateAdapter = true)
data class ResultsResponse(
    @Json(name = "fuelType") val fuelType: String?,
    @Json(name = "licensePlate") val licensePlate: String?,
    @Json(name = "make") val make: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "name") val name: String,
    @Json(name = "vehicleId") val vehicleId: String,
    @Json(name = "vin") val vin: String,
    @Json(name = "year") val year: Int?,
    @Json(name="subscriptionTypes") val subscriptionTypes: List<String>?
)
