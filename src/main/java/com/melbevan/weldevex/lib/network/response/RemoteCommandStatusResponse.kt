/*
 * Holds a required status and a nullable list of possibly-null causes, read and written by a
 * Moshi-generated adapter.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCommandStatusResponse(
    @field:Json(name = "status") val status: Status,
    @field:Json(name = "causes") val causes: List<Causes?>?
)
