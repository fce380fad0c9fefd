/*
 * Moshi model of one JSON entry holding a question id with optional option and text responses.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Codegen adapter: a missing or null questionId fails parsing, while either response may be null.
 */
@l_2(generateAdapter = true)
data class FailExtraResponse(
    @i_2(name = "optionResponse") val optionResponse: String?,
    @i_2(name = "questionId") val questionId: Int,
    @i_2(name = "textResponse") val textResponse: String?
)
