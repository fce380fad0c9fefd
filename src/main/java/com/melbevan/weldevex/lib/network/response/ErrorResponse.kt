/*
 * Models a JSON error body whose message field Moshi's generated adapter fills.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

@l_2(generateAdapter = true)
data class ErrorResponse(
    @i_2(name = "message")
    val message: String
)
