/*
 * Uploads the image list to the given path, then passes all the results to
 * handleUploadResultsCoroutine on the dispatcher's coroutine context.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.checklist.ImageInfo as ImageFile
import kotlinx.coroutines.withContext

internal suspend fun ReportIssueViewModel.uploadImagesCoroutine(
    path: String,
    imageFileList: List<ImageFile>,
    isLastQuestionPage: Boolean
) {
    // The whole list is uploaded in one call before any result is handled.
    val uploadedResults = imageUploadUseCase.imageRepository.uploadImageList(
        path, imageFileList
    )
    withContext(coroutineDispatchers.getCoroutineContext()) {
        handleUploadResultsCoroutine(path, uploadedResults, isLastQuestionPage)
    }
}
