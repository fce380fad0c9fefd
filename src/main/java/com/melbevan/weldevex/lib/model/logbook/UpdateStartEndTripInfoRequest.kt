/*
 * Moshi request body pairing a trip id, written as "id", with nested user-added information under
 * "user_added_information".
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStartEndTripInfoRequest(
        @Json(name = "id")
        val tripId: String,
        @Json(name = "user_added_information")
        val userAddedInformation: UserAddedInfo
)
