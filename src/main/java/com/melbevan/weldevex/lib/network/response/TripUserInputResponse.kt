/*
 * Pairs an input name with its entered value, both required strings.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripUserInputResponse(
    val input: String,
    val value: String
)
