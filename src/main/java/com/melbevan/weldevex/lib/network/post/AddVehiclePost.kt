/*
 * Holds licensePlate, name and vin for Moshi JSON serialization, each written under a key
 * identical to its property name.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonClass as GeneratedAdapter
import com.squareup.moshi.Json as JsonName

/**
 * Moshi generates this adapter at compile time rather than using reflection.
 */
@GeneratedAdapter(generateAdapter = true)
data class AddVehiclePost(
    @JsonName(name = "licensePlate")
    val licensePlate: String,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "vin")
    val vin: String
)
