/*
 * Models a response body holding one non-null list of issue reminder details under
 * "issueReminders".
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehiclesIssueRemindersResponse(
    @field:Json(name = "issueReminders") val issueReminders: List<IssueReminderDetails>
)
