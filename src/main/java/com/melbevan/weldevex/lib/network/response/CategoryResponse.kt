/*
 * Holds one category with its label and an optional list of user input entries.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    val category: String,
    val categoryLabel: String,
    @Json(name = "userInputs")
    val userInputs: List<UserInputResponse>?
)
