package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Report issue response.
 */
@l_2(generateAdapter = true)
data class ReportIssueResponse(
    @i_2(name = "issueId") val issueId: Int,
    @i_2(name = "clientReference") val clientReference: String?,
)
