package app.report.issues

import app.util.navigateBack
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import kotlinx.coroutines.withContext

suspend fun ReportIssueViewModel.confirmReportedIssuesLambda(issueId: Int) {
    confirmReportedIssuesUseCase.repository.confirmReportedIssues(issueId)
    // The submission event is sent after confirming and before navigating back, tagged with
    // screenName.
    sendIssueSubmittedAmplitudeUseCase.invoke(issueId, screenName)
    withContext(coroutineDispatchers.getCoroutineContext()) { appNavigator.navigateBack() }
}
