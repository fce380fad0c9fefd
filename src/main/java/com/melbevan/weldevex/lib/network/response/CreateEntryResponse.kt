/*
 * Carries the numeric id returned in a create-entry response.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateEntryResponse(
    @Json(name = "entryId")
    val entryId: Long
)
