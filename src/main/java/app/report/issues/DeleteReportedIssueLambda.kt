/*
 * Runs the delete use case for the issue and item, then navigates back on the dispatchers' context
 * once it returns.
 */
package app.report.issues

import app.util.navigateBack
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import kotlinx.coroutines.withContext

suspend fun ReportIssueViewModel.deleteReportedIssueLambda(issueId: Int, itemId: Int) {
    deleteReportedIssueUseCase(issueId, itemId)
    withContext(coroutineDispatchers.context) { appNavigator.navigateBack() }
}
