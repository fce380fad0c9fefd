package checklist

import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Submits the stored checklist and passes the results to the view model on the main thread.
 * [completion] is unused: the launch supplies the continuation.
 */
class SubmitChecklistTask(
    private val viewModel: ChecklistViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val results = viewModel.repository.submitChecklist(viewModel.checklistState.store.checklist)
        withContext(viewModel.coroutineDispatchers.main()) {
            ChecklistViewModelImpl.onItemsLoaded(viewModel, results)
        }
    }
}
