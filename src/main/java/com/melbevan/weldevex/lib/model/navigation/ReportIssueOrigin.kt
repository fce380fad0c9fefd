/*
 * Lists three origins from which an issue report can be started.
 */
package com.melbevan.weldevex.lib.model.navigation

enum class ReportIssueOrigin {
    CHECKLIST,
    EXISTING_ISSUES,
    STANDALONE_ISSUE
}
