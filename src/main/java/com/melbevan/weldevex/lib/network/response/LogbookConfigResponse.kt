/*
 * Holds the logbook configuration, a required list of categories under the key categories.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogbookConfigResponse(

    @Json(name = "categories")
    val categories: List<CategoryResponse>
)
