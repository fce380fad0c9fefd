/*
 * Immutable snapshot of an edited flag and the issue list, so updates come from copy() producing a
 * new value.
 */
package com.melbevan.weldevex.feature.checklist.report.issue.state.model

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue

data class ReportIssueState(
    val isEdited: Boolean,
    val issues: List<ChecklistStateReportIssue>
)
