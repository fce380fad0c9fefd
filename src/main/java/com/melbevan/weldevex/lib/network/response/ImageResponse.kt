/*
 * Immutable Moshi model holding an image's url string and integer id.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
        @Json(name = "url")
        val url: String,
        @Json(name = "id")
        val id: Int)
