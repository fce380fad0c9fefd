package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Deletes one reported issue of a question through the ReportIssueManager.
 */
class ReportIssuesWrapper(private val reportIssuesProxy: ReportIssueManager) {
    suspend operator fun invoke(questionId: Int, issueId: Int) = reportIssuesProxy.deleteIssue(questionId, issueId)
}
