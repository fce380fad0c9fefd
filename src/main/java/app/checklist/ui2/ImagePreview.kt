package app.checklist.ui2

import androidx.compose.runtime.Composable
import app.logbook.edit.DispatchLambda
import app.report.issues.ReportIssueScreenState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * One attached image of the report-issue form as a photo card, loaded with the screen's token; its
 * delete click passes the image to [askToDeleteImage].
 */
@Composable
fun getImagePreview(
    state: UiState<ReportIssueScreenState, ErrorState>,
    image: Any?,
    askToDeleteImage: (ImageInfo) -> Unit
) {
    val imageInfo = image as ImageInfo
    showPhotoCard(ImageData(imageInfo.url, state.data.token, DispatchLambda(10, askToDeleteImage, imageInfo)))
}
