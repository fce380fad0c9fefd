/*
 * Same JSON keys as the start/end trip request ("id", "user_added_information"), but the nested
 * object is UserAddedInformation rather than UserAddedInfo.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTripRequest(
        @Json(name = "id")
        val tripId: String,
        @Json(name = "user_added_information")
        val userAddedInformation: UserAddedInformation
)
