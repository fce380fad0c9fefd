/*
 * Forwards a report-issue state unchanged to the view model's handleResultType, suspending until
 * it completes.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel

suspend fun ReportIssueViewModel.handleResultTypeLambda(result: ReportIssueState) {
    handleResultType(result)
}
