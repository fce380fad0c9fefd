/*
 * Pairs a list of ChecklistResponses with a template id and a vehicle id for Moshi, which writes
 * checklistTemplateId as a JSON number and vehicleId as a JSON string.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.JsonClass as GeneratedAdapter
import com.squareup.moshi.Json as JsonName

@GeneratedAdapter(generateAdapter = true)
data class ChecklistPost(
    @JsonName(name = "checklistResponses")
    val checklistResponses: List<ChecklistResponses>,
    @JsonName(name = "checklistTemplateId")
    val checklistTemplateId: Int,
    @JsonName(name = "vehicleId")
    val vehicleId: String
)
