/*
 * Groups one vehicle issue, its reminder details and a uuid string into a single value.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.model

import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue

/**
 * As a data class, equality, hashCode and copy cover all three fields, including uuid.
 */
data class FleetIssueDetail(
    val issue: VehicleIssue,
    val issueReminders: List<IssueReminderDetails>,
    val uuid: String
)
