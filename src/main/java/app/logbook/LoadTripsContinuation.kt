package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map

// Loads trips for the given key using the currently selected tab.
suspend fun LogbookViewModel.loadTripsContinuation(tripId: String?): ResultType<Pair<List<Trip>, String?>> {
    // The key is sent as the page token, and the tab is read when the call is made.
    return getTripsUseCase(
            tripId,
            state.value.content.currentTab
        )
}

/** The page request of [LogbookViewModel.pageMediator]: a missing next page becomes "", the end. */
class LoadTripsContinuation(private val viewModel: LogbookViewModel) : suspend (Any) -> ResultType<Pair<List<Trip>, Any>> {
    override suspend fun invoke(param: Any): ResultType<Pair<List<Trip>, Any>> =
        viewModel.loadTripsContinuation(param as String).map { (trips, nextPage) -> trips to nextPage.orEmpty() }
}
