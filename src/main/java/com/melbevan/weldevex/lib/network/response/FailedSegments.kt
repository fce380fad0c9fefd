/*
 * Moshi parses a segment from JSON: a required string id and an optional name.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FailedSegments(

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String?
)
