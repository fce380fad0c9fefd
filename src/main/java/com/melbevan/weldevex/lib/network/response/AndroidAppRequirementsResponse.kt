/*
 * Carries a version string and build number that Moshi reads from JSON.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails if either key is missing.
 */
@JsonClass(generateAdapter = true)
data class AndroidAppRequirementsResponse(
    @field:Json(name = "version")
    val version: String,
    @field:Json(name = "buildNumber")
    val buildNumber: Int
)
