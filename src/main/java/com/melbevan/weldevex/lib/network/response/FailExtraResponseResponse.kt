/*
 * Moshi parses one answered question from JSON; either response field may be null or absent.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this class through a generated adapter.
 */
@JsonClass(generateAdapter = true)
data class FailExtraResponseResponse(

    @Json(name = "questionId")
    val questionId: Int,

    @Json(name = "questionText")
    val questionText: String,

    @Json(name = "optionResponse")
    val optionResponse: String?,

    @Json(name = "textResponse")
    val textResponse: String?

)
