/*
 * Maps a JSON object with url, accessToken and applicationId keys into three non-null strings.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, so a missing or null key makes parsing throw instead of giving
 * null.
 */
@JsonClass(generateAdapter = true)
data class VehicleImageResponse(
    @field:Json(name = "url") val url: String,
    @field:Json(name = "accessToken") val accessToken: String,
    @field:Json(name = "applicationId") val applicationId: String
)
