/*
 * Forwards the upload results to handleUploadResultTypes, reordering the arguments so the result
 * list comes first and the path second.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.ResultType

internal fun ReportIssueViewModel.handleUploadResultsCoroutine(
    path: String,
    uploadedResults: List<ResultType<*>>,
    isLastQuestionPage: Boolean
) {
    handleUploadResultTypes(
        uploadedResults,
        path,
        isLastQuestionPage
    )
}
