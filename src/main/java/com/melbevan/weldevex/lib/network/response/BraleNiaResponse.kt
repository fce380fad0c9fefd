/*
 * Holds a decoded reply with a vehicle's details and a list of vehicle history entries, either of
 * which is null when absent.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraleNiaResponse(
        @field:Json(name = "vehicle") val vehicleResponse: VehicleDetailsResponse?,
        @field:Json(name = "vehicleHistory") val vehicleResponseHistory: List<VehicleResponse>?
)
