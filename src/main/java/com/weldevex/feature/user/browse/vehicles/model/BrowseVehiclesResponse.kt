/*
 * Holds one browse-vehicles reply: an optional vehicle list, error code and error message.
 */
package com.weldevex.feature.user.browse.vehicles.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowseVehiclesResponse(
    val vehicles: List<Vehicles>?,
    val errorCode: String?,
    val errorMessage: String?
)
