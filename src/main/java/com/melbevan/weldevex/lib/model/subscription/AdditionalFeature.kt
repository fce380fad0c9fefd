/*
 * A Moshi-generated adapter maps the JSON keys "name" and "state" to these nullable strings.
 */
package com.melbevan.weldevex.lib.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalFeature(
    @Json(name = "name")
    val name: String?,

    @Json(name = "state")
    val state: String?
)
