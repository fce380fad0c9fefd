package app.checklist.ui2

import androidx.compose.runtime.Composable
import app.lambdas.ViewModelFunctionReference
import app.logbook.edit.DispatchLambda
import app.util.NavigationHelper
import com.melbevan.weldevex.lib.model.checklist.ImageInfo

/**
 * Shows one reported image as a photo card, loaded with [token]; its delete click passes
 * [imageInfo] to [onImageDeleteClick].
 */
@Composable
fun NavigationHelper.showImageInfo(
    imageInfo: ImageInfo,
    token: String,
    onImageDeleteClick: ViewModelFunctionReference,
) {
    showPhotoCard(ImageData(imageInfo.url, token, DispatchLambda(10, onImageDeleteClick, imageInfo)))
}
