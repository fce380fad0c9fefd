/*
 * Holds the open-issue count that Moshi reads from a checklist response as an integer.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistOpenIssuesResponse(
  @Json(name = "openIssueCount") val openIssueCount: Int
)
