/*
 * Describes one input field: its key, display label, required flag and type string.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInputResponse(
    val input: String,
    val inputLabel: String,
    val mandatory: Boolean,
    val type: String
)
