/*
 * Replaces the state of one reported issue, chosen by id, and sets whether its images are enabled.
 * As a Function1 it can be passed straight to map over a list of issues, so only the matching
 * entry changes.
 */
package app.checklist

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueState

class IssueStateUpdater(private val issueId: Int, private val state: IssueState) : Function1<ChecklistStateReportIssue, ChecklistStateReportIssue> {
    override fun invoke(reportedIssue: ChecklistStateReportIssue): ChecklistStateReportIssue {
        var newIssue = reportedIssue;

        // Any issue with a different id is returned as the same instance, untouched.
        if (reportedIssue.issueId == issueId) {

            val newImages = reportedIssue.images.map {
                // Images stay enabled only for Unknown or Unresolved; any other state
                // disables them.
                return@map it.copy(isEnabled = (state == IssueState.Unknown || state == IssueState.Unresolved));
            }

            // The input is copied, not mutated; for example, Unresolved on a matching issue keeps
            // its images enabled.
            newIssue = reportedIssue.copy(issueState = state, images = newImages)
        }

        return newIssue
    }
}
