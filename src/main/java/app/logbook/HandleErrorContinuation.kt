/*
 * Feeds a paging error into the logbook view model without reading the ErrorState: it only sets
 * the content's hasNextPageFailed flag to true.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

suspend fun LogbookViewModel.handleErrorContinuation(error: ErrorState) {
    setState(FlagStateUpdate.CLEAR_ERROR)
}

/** The error handler of [LogbookViewModel.pageMediator]. */
class HandleErrorContinuation(private val viewModel: LogbookViewModel) : suspend (ErrorState) -> Unit {
    override suspend fun invoke(error: ErrorState) = viewModel.handleErrorContinuation(error)
}
