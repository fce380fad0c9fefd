/*
 * Holds an issue id and client reference decoded from JSON by Moshi.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Generated adapter rejects JSON missing or nulling either field, since neither has a default.
 */
@JsonClass(generateAdapter = true)
data class ChecklistSubmitIssueResponse(
    @field:Json(name = "issueId") val issueId: Int,
    @field:Json(name = "clientReference") val clientReference: String
)
