/*
 * Carries the arguments for reporting an issue, with a companion factory that builds a default
 * instance.
 */
package com.melbevan.weldevex.lib.model.navigation

data class ReportIssueArgs(
    val origin: ReportIssueOrigin,
    val templateId: Int,
    val questionId: Int,
    val questionCategory: String,
    val issueId: Int,
    val existingIssueId: Int,
    val reportedIssueState: List<ReportedIssueState>,
    val vehicleId: String
) {
    companion object {
        /**
         * Returns a default with origin CHECKLIST, every Int id set to -1, empty strings and an
         * empty state list; as a data class, callers can change single fields with copy(...).
         */
        fun init(): ReportIssueArgs {
            return ReportIssueArgs(
                origin = ReportIssueOrigin.CHECKLIST,
                templateId = -1,
                questionId = -1,
                questionCategory = "",
                issueId = -1,
                existingIssueId = -1,
                reportedIssueState = emptyList(),
                vehicleId = ""
            )
        }
    }
}
