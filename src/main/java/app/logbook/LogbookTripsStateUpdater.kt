/*
 * Copies a screen state after a page of trips arrives. It clears the refresh, loading and error
 * flags and replaces the trips with the given groups, which the view model groups by date.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.logbook.state.LogBookScreenUiState

class LogbookTripsStateUpdater(private val viewModel: LogbookViewModel, private val tripGroups: List<Any>, private val refreshing: Boolean) : (Any?) -> LogBookScreenUiState {
    override operator fun invoke(arg: Any?): LogBookScreenUiState {
        val base = arg as LogBookScreenUiState
        return base.copy(
            isRefreshing = false,
            isLoadingMore = false,
            content = base.content.copy(
                isLoading = false,
                trips = viewModel.groupByDate(tripGroups),
                isEndReached = refreshing || viewModel.state.value.content.nextPage.isEmpty(),
                hasNextPageFailed = false,
                errorState = ErrorState.NoError,
            ),
        )
    }

}
