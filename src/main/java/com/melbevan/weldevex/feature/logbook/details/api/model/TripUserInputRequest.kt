/*
 * Holds one trip input name and its value, both non-null strings.
 */
package com.melbevan.weldevex.feature.logbook.details.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripUserInputRequest(
    val input: String,
    val value: String
)
