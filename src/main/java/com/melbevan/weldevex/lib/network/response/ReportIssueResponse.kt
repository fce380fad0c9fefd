package com.melbevan.weldevex.lib.network.response

import Da.i_2
import Da.l_2

/**
 * Report issue response.
 */
@l_2(generateAdapter = true)
data class ReportIssueResponse(
    @i_2(name = "issueId") val issueId: Int,
    @i_2(name = "clientReference") val clientReference: String?,
)
