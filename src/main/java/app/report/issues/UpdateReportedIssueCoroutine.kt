/*
 * Reports the issue through the proxy outside the dispatcher context, then switches to that
 * context and passes the result, previousQuestionNumber and issueId to handleResultTypeCoroutine.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import kotlinx.coroutines.withContext

internal suspend fun ReportIssueViewModel.updateReportedIssueCoroutine(
    questionId: Int,
    issueId: Int,
    previousQuestionNumber: Int
) {
    val resultType = updateReportedIssuesUseCase.reportIssuesProxy.reportIssue(
            questionId,
            issueId
    )
    withContext(coroutineDispatchers.context) {
        handleResultTypeCoroutine(resultType, previousQuestionNumber, issueId)
    }
}
