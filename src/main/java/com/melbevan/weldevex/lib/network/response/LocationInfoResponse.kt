/*
 * Holds a vehicle's status as parsed from a JSON response, covering identity, position, ignition,
 * idle and movement state, fuel, GDPR fields, customer and driver details.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter. Every property may be null except driverInformationStatus, which is
 * read from the key driverRetrievalStatus, so a missing or null value there makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class LocationInfoResponse(
    @Json(name = "vin") val vin: String?,
    @Json(name = "vehicleName") val vehicleName: String?,
    @Json(name = "location") val location: LocationResponse? = null,
    @Json(name = "ignitionStatus") val ignitionStatus: String?,
    @Json(name = "idleStatus") val idleStatus: Boolean?,
    @Json(name = "lastUpdatedTimeStamp") val lastUpdatedTimeStamp: String?,
    @Json(name = "movementStatus") val movementStatus: String?,
    @Json(name = "gdprType") val gdprType: String?,
    @Json(name = "gdprActionDateTime") val gdprActionDateTime: String?,
    @Json(name = "customerId") val customerId: String?,
    @Json(name = "fuelLevel") val fuelLevel: Double?,
    @Json(name = "fuelType") val fuelType: String?,
    @Json(name = "driverRetrievalStatus") val driverInformationStatus: String,
    @Json(name = "driver") val driverResponse: DriverResponse?
)
