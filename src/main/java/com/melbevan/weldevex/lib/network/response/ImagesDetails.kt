/*
 * Holds an issue type and id read from a JSON object through Moshi.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as JsonField
import com.squareup.moshi.JsonClass as JsonModel

/**
 * Both fields are non-null, so the generated adapter rejects JSON missing either key.
 */
@JsonModel(generateAdapter = true)
data class ImagesDetails(
    @JsonField(name = "issueType") val issueType: String,
    @JsonField(name = "id") val id: String,
)
