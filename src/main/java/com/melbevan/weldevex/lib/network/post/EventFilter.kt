/*
 * Moshi model that reads and writes a filter as JSON "field" and "values" keys.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys default to an empty name and five empty strings.
 */
@JsonClass(generateAdapter = true)
data class EventFilter(
    @field:Json(name = "field")
    val eventType: String = "",
    @field:Json(name = "values")
    val values: List<String> = listOf("", "", "", "", "")
)
