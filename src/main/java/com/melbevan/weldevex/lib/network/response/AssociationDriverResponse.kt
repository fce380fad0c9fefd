/*
 * Holds one driver's association record, with its company, driver and state, as parsed from a JSON
 * network response.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and every field is nullable, so an absent or null
 * JSON key becomes null.
 */
@JsonClass(generateAdapter = true)
data class AssociationDriverResponse(
    @Json(name = "companyId")
    val companyId: String?,
    @Json(name = "driverId")
    val driverId: String?,
    @Json(name = "driverName")
    val driverName: String?,
    @Json(name = "associationState")
    val associationState: String?
)
