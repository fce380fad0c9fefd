/*
 * Describes an entry update: only trips is required, while the id, classification and user inputs
 * may be null.
 */
package com.melbevan.weldevex.feature.logbook.details.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEntryRequest(
    val entryId: Long?,
    val classification: String?,
    val trips: List<String>,
    val tripsUserInput: List<TripUserInputRequest>?
)
