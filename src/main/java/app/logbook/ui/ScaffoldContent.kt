/*
 * Builds the scaffold body. It takes a themed background modifier that fills the screen and
 * applies the scaffold's padding. It then hands the current screen state and the view-model
 * callbacks to TripList, and this object is called as the scaffold's content lambda.
 */
package app.logbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.logbook.LogbookActionDispatcher
import app.logbook.LogbookStateUpdater
import app.logbook.state.LogBookScreenUiState
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class ScaffoldContent(
    private val uiState: State<LogBookScreenUiState>,
    private val viewModel: LogbookViewModel,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Background comes before padding, so the theme colour also fills the padding area rather
        // than only the inset content.
        val modifier = Modifier
            .background(FordTheme.colors.backgroundColor)
            .fillMaxSize()
            .padding(paddingValues)

        // Reading uiState.value here recomposes this on every state change. Paging goes on until
        // isEndReached, and isGermany decides whether the classification tabs show.
        TripList(
            modifier = modifier,
            content = uiState.value.content,
            isLoadingMore = uiState.value.isLoadingMore,
            canLoadMore = !uiState.value.content.isEndReached,
            showBottomSheet = uiState.value.isGermany,
            onLoadNextItems = { viewModel.loadNextPage() },
            onExportClicked = LogbookActionDispatcher(viewModel, 2),
            retry = { viewModel.initState() },
            logout = LogbookActionDispatcher(viewModel, 0),
            onTabClick = { LogbookStateUpdater(viewModel, 4)(it) },
            onTripClicked = { LogbookStateUpdater(viewModel, 5)(it.id) }
        )
    }
}
