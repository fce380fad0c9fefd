/*
 * Passes an image path straight to the view model's add-image use case.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel

suspend fun ReportIssueViewModel.addImageToIssueLambda(imagePath: String) {
    addImageToIssueUseCase.addImage(imagePath)
}
