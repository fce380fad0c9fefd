package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel

// Appends the newly loaded trips to the ones already shown.
suspend fun LogbookViewModel.handleSuccessContinuation(
    list: List<Trip>,
    tripId: String?
) {
    // Flattens every trip group into one list, so existing trips come before the new ones.
    val finalList = state.value.content.trips.values.flatten() + list

    handleSuccess(
        logs = finalList,
        tripId = tripId,
        currentTab = state.value.content.currentTab
    )

    // Runs after handleSuccess and clears hasNextPageFailed.
    setState(FlagStateUpdate.MARK_LOADED)
}

/** The success handler of [LogbookViewModel.pageMediator]. */
class HandleSuccessContinuation(private val viewModel: LogbookViewModel) : suspend (List<Trip>, Any) -> Unit {
    override suspend fun invoke(list: List<Trip>, tripId: Any) = viewModel.handleSuccessContinuation(list, tripId as String)
}
