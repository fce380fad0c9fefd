/*
 * Takes a result that must hold issue images, deletes those issues' server images, and then works
 * on the dispatcher context from coroutineDispatchers. There it saves the images locally, passes
 * the upload results to their handler and clears the submitting flag. It marks the checklist as
 * submitted once image upload is complete, and finally checks issue severity against the user's
 * role.
 */
package app.checklist.viewmodel

import com.melbevan.weldevex.feature.checklist.base.state.model.IssueImages
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.ResultType
import kotlinx.coroutines.withContext

suspend fun deleteIssueImages(viewModel: ChecklistViewModel, result: ResultType<*>) {
    // Both casts are unchecked, so anything other than a Success holding IssueImages throws
    // ClassCastException.
    val issueImages = (result as ResultType.Success<*>).data as IssueImages
    val issues = issueImages.issuesWithClientReferences

    // Delete the server images of these issues
    viewModel.deleteServerImagesUseCase.repository.deleteServerImages(issues)

    withContext(viewModel.coroutineDispatchers.getCoroutineContext()) {
        val uploadResultTypes = viewModel.imageUploadUseCase.repository.saveLocalImages(issues)

        viewModel.handleUploadResultTypes(uploadResultTypes)

        viewModel._isChecklistBeingSubmitted.value = false
        // The submitted flag is only set when the upload-completed value is true; false or null
        // leaves the current UI state as it is.
        if (viewModel.isImageUploadCompleted.value == true) {
            viewModel._uiState.value = viewModel.currentState.showData(
                viewModel.currentState.data.copy(showChecklistSubmitted = true)
            )
        }
        viewModel.showErrorForHighIssueSeverity(
            issueImages,
            viewModel.userUseCase.getUserRole(),
        )
    }
}
