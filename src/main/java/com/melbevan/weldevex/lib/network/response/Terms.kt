/*
 * Models one terms entry that Moshi parses from a network response.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null fields without defaults make Moshi reject JSON missing any key.
 */
@JsonClass(generateAdapter = true)
data class Terms(
    @field:Json(name = "userHasConsented") val userHasConsented: Boolean,
    @field:Json(name = "text") val text: String,
    @field:Json(name = "version") val version: String
)
