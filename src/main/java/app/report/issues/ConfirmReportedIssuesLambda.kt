/*
 * Hands the issue id to the proxy and the submit-event use case, then navigates back.
 */
package app.report.issues

import app.util.navigateBack
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import kotlinx.coroutines.withContext

suspend fun ReportIssueViewModel.confirmReportedIssuesLambda(issueId: Int) {
    confirmReportedIssuesUseCase.reportIssuesProxy.setIssuesForQuestion(issueId)
    sendIssueSubmittedAmplitudeUseCase.submitIssues(issueId, screenName)
    // Navigation is switched onto the dispatchers' context.
    withContext(coroutineDispatchers.context) { appNavigator.navigateBack() }
}
