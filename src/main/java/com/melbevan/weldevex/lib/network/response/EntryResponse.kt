/*
 * Holds one logbook entry as read from JSON; isEditable and trips are required, and the JSON key
 * userInputs fills tripsUserInput.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntryResponse(
    val entryId: Long?,
    val classification: String?,
    val isEditable: Boolean,
    val warningMessage: String?,
    val warningType: String?,
    val trips: List<TripResponse>,
    @Json(name = "userInputs")
    val tripsUserInput: List<TripUserInputResponse>?
)
