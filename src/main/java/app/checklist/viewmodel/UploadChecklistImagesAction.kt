/*
 * Reads the pending images from the view model's image repository and hands the list to the view
 * model's upload handler on the dispatchers' coroutine context.
 */
package app.checklist.viewmodel

import app.checklist.images.ImageUploadRepository
import app.coroutines.CoroutineContexts
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import kotlinx.coroutines.withContext

class UploadChecklistImagesAction(
    private val viewModel: ChecklistViewModel
) {
    suspend fun invoke() {
        // The pending list is read on the caller's context, before any switch.
        val imageList = (viewModel.imageRepository as ImageUploadRepository).getPendingImages()
        withContext((viewModel.coroutineDispatchers as CoroutineContexts).getCoroutineContext()) {
            viewModel.handleUploadResultTypes(imageList)
        }
    }
}
