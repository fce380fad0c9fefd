package com.melbevan.weldevex.feature.checklist.report.issue.model

/**
 * What leaving the report issue screen asks first: a deletable issue offers to discard it, an
 * undeletable one asks to go back without saving, and SKIP_CONFIRMATION leaves without asking.
 */
enum class ReportIssueType {
    DELETABLE,
    UNDELETABLE,
    SKIP_CONFIRMATION,
}
