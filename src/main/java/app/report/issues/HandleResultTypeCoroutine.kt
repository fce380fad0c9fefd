/*
 * Passes the result and both question numbers unchanged to handleResultType; it does no work of
 * its own and does not suspend.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.ResultType

internal fun ReportIssueViewModel.handleResultTypeCoroutine(
    resultType: ResultType<*>,
    previousQuestionNumber: Int,
    currentQuestionNumber: Int
) {
    handleResultType(resultType, previousQuestionNumber, currentQuestionNumber)
}
