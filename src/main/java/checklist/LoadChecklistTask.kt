package checklist

import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModelImpl
import com.melbevan.weldevex.lib.model.ResultType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the checklist into the view model's store and ends the loading state, or hands the load's
 * error to the view model on the main thread. [completion] is unused: the launch supplies the
 * continuation.
 */
class LoadChecklistTask(
    private val viewModel: ChecklistViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.repository.loadChecklist()) {
            is ResultType.Success -> {
                viewModel.checklistState.store.checklist = result.data
                viewModel.hideLoading()
            }
            is ResultType.Error -> withContext(viewModel.coroutineDispatchers.main()) {
                viewModel.handleErrorState(result.state)
            }
        }
    }
}
