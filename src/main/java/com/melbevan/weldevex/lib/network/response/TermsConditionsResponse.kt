/*
 * Wraps the response's array of terms entries, read from its terms key.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsConditionsResponse(
    @field:Json(name = "terms") val terms: List<Terms>
)
