/*
 * One vehicle: vin and vehicleId are required, and the other four may be null.
 */
package com.weldevex.feature.user.browse.vehicles.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vehicles(
    val vin: String,
    val vehicleId: String,
    val name: String?,
    val model: String?,
    val make: String?,
    val year: Int?
)
