/*
 * Loads the report-issue state through one of two proxies, chosen by the navigation origin, then
 * hands the result to handleResultType inside the dispatcher context.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import kotlinx.coroutines.withContext

internal suspend fun ReportIssueViewModel.loadReportIssueStateCoroutine() {
    (if (reportIssueArgs.origin == ReportIssueOrigin.EXISTING_ISSUES || reportIssueArgs.origin == ReportIssueOrigin.STANDALONE_ISSUE) {
        setReportIssuesForQuestionUseCase.reportIssuesProxy.addIssues(
            reportIssueArgs.questionId,
            reportIssueArgs.existingIssueId,
            reportIssueArgs.reportedIssueState
        )
    } else {
        loadReportIssuesDetailsUseCase.reportIssuesProxy.generateIssues(
            reportIssueArgs.questionId,
            reportIssueArgs.issueId
        )
    }).let {
        withContext(coroutineDispatchers.context) {
            handleResultType(it)
        }
    }
}
