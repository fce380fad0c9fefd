/*
 * Builds the screen state after trips load. It copies the given state with the refresh and
 * load-more flags off and puts in new content: the trips grouped by date, the selected tab and no
 * error.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.classification.ClassificationType
import app.logbook.state.LogBookContent
import app.logbook.state.LogBookScreenUiState

class LogbookSuccessStateUpdater(private val viewModel: LogbookViewModel, private val tripGroups: List<Any>, private val forceRefresh: Boolean, private val filterText: String, private val selectedTab: ClassificationType) : (Any?) -> LogBookScreenUiState {
    override operator fun invoke(arg: Any?): LogBookScreenUiState {
        val base = arg as LogBookScreenUiState
        val groupedTrips = viewModel.groupByDate(tripGroups)
        // The end counts as reached on a forced refresh or when the filter text is empty. For
        // example, a non-forced load with filter "p2" keeps paging open.
        val isEndReached = forceRefresh || filterText.isEmpty()
        return base.copy(
            isRefreshing = false,
            isLoadingMore = false,
            content = LogBookContent(
                isLoading = false,
                trips = groupedTrips,
                nextPage = filterText,
                isEndReached = isEndReached,
                hasNextPageFailed = false,
                currentTab = selectedTab,
                errorState = ErrorState.NoError,
            ),
        )
    }

}
