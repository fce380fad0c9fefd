/*
 * Submits the checklist for the view model's vehicle through the repository, then gives the result
 * to the view model on the dispatchers' context.
 */
package app.checklist.viewmodel

import app.coroutines.CoroutineContexts
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.ResultType
import kotlinx.coroutines.withContext

class SubmitChecklistAction(
    private val viewModel: ChecklistViewModel
) {
    suspend fun invoke() {
        val returned: ResultType<Boolean> =
            viewModel.submitChecklistUseCase.checklistRepository.submitChecklist(viewModel.vehicleId)
        // coroutineDispatchers must be a CoroutineContexts; only result handling runs on its
        // main context.
        withContext((viewModel.coroutineDispatchers as CoroutineContexts).context) {
            // invoke suspends until this handling finishes, so the caller resumes only after the
            // view model has processed the result.
            viewModel.handleSubmitResultType(returned)
        }
    }
}
