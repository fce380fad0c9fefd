package app.report.issues

import app.checklist.error.OverlayErrorState
import com.melbevan.weldevex.feature.checklist.base.state.model.ReportIssueResult
import com.melbevan.weldevex.feature.checklist.report.issue.model.ReportIssueType
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import kotlinx.coroutines.withContext

/**
 * Server deletions finish first, outside the dispatcher context; the upload, severity check and
 * result handling then run inside it.
 */
suspend fun ReportIssueViewModel.deleteServerImagesLambda(
    it: ReportIssueResult
) {
    // Images that already have a server id and were removed by the user: the repository's
    // uploadImages sends the image delete request for each one
    deleteServerImagesUseCase.imageRepository.uploadImages(
        it.issueId,
        ArrayList(it.images.filter { image -> image.isDeleted && image.imageId != -1 })
    )

    withContext(coroutineDispatchers.getCoroutineContext()) {
        // Images without a server id still need uploading
        val result = imageUploadUseCase.imageRepository.uploadImageList(
            it.issueId,
            it.images.filter { image -> image.imageId == -1 }
        )
        val hasNotificationIssues = issueSeverityChecker.hasOpenHighSeverityIssue(
            listOf(it.questionResponse)
        )
        handleUploadResultTypes(
            result,
            it.issueId,
            hasNotificationIssues
        )
        // An open high-severity issue makes back navigation skip confirmation and shows the upload
        // error overlay, whatever the upload result.
        if (hasNotificationIssues) {
            _showAlertOnBack.value = ReportIssueType.SKIP_CONFIRMATION
            handleErrorResponse(OverlayErrorState.Upload)
        }
    }
}
