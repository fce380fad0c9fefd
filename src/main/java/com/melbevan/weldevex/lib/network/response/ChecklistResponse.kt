/*
 * Holds a checklist as Moshi decodes it from JSON, with its sections, issue lists and vehicle
 * completion state.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistResponse(
    @Json(name = "checklistTemplateID")
    val templateID: Int,
    @Json(name = "checklistName")
    val name: String,
    @Json(name = "checklistVersion")
    val version: Int,
    @Json(name = "checklistSections")
    val sections: List<ChecklistSectionResponse>,
    @Json(name = "unresolvedIssues")
    val unresolvedIssues: List<UnresolvedIssueResponse>?,
    @Json(name = "previousIssues")
    val previousIssues: List<UnresolvedIssueResponse>?,
    @Json(name = "vehicleChecklistCompleted")
    val vehicleChecklistCompleted: Boolean,
    @Json(name = "vehicleId")
    val vehicleId: String
)
