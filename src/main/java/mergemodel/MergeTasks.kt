package mergemodel

import com.melbevan.weldevex.feature.logbook.merge.data.model.EntryApiRequest
import com.melbevan.weldevex.feature.logbook.merge.data.model.MergeEntriesData
import com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Builds the merge rows again from the logbook the screens share; without a loaded logbook there
 * is nothing to show.
 */
class LoadEntriesTask(
    private val viewModel: LogbookMergeViewModelImpl,
    private val refresh: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logbookData = viewModel.logbookHolder.cache.logbook?.logbookData
        withContext(viewModel.dispatchers.main()) {
            viewModel.hideLoading()
            if (logbookData == null) {
                viewModel.loadingState.i(MergeEmptyState)
            } else {
                viewModel.buildEntryItems(logbookData.entries, refresh)
                viewModel.updateSelectionEnabled()
            }
        }
    }
}

/** Sends the picked entries, each with its trips, as one merge request. */
class MergeEntriesTask(
    private val viewModel: LogbookMergeViewModelImpl,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        val request = MergeEntriesData(
            viewModel.tempSelectedEntries.map { entry -> EntryApiRequest(entry.entryId, entry.trips.map { it.id.toLong() }) }
        )
        when (val result = viewModel.logbookHolder.mergeEntries(request)) {
            is ResultType.Success -> {
                viewModel.clearTempSelection()
                viewModel.hideLoading()
            }
            is ResultType.Error -> viewModel.postError(result.state)
        }
    }
}

/** An authorization error goes to the screen's API error handling; any other error shows the error dialog. */
class MergeErrorTask(
    private val viewModel: LogbookMergeViewModelImpl,
    private val state: ErrorState,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            is ErrorState.AuthorizationError -> viewModel.reportApiError(state.errorCode)
            else -> viewModel.dialogEvents().i(true)
        }
    }
}
