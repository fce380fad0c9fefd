/*
 * Describes one vehicle's details as the network layer receives them, parsed from JSON by Moshi
 * with each key matching its property name.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. vehicleId is the only non-nullable property, so a
 * missing or null vehicleId fails parsing, while any other absent field becomes null.
 */
@JsonClass(generateAdapter = true)
data class VehicleDetailsResponse(
    @Json(name = "registrationNumber")
    val registrationNumber: String?,
    @Json(name = "vin")
    val vin: String?,
    @Json(name = "vehicleId")
    val vehicleId: String,
    @Json(name = "vehicleName")
    val vehicleName: String?,
    @Json(name = "vehicleModel")
    val vehicleModel: String?,
    @Json(name = "vehicleYear")
    val vehicleYear: String?,
    @Json(name = "vehicleChecklistCompleted")
    val vehicleChecklistCompleted: Boolean?,
    @Json(name = "unresolvedIssueCount")
    val unresolvedIssueCount: Int?,
    @Json(name = "vehicleImage")
    val vehicleImage: VehicleImageResponse?,
    @Json(name = "subscriptionTypes")
    val subscriptionTypes: List<String>?
)
