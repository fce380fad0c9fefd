package app.logbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.logbook.state.LogBookScreenUiState
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class ScaffoldContent(
    private val uiState: State<LogBookScreenUiState>,
    private val viewModel: LogbookViewModel,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Background is applied before padding, so it also fills the area inset by the scaffold
        // padding.
        val modifier = Modifier
            .background(FordTheme.colors.backgroundColor)
            .fillMaxSize()
            .padding(paddingValues)

        // Reading uiState.value here recomposes this on every state change. showHeader follows
        // isLoadingMore and showFooter follows isEndReached.
        TripList(
            modifier = modifier,
            uiState = uiState.value.content,
            showHeader = uiState.value.isLoadingMore,
            showFooter = uiState.value.content.isEndReached,
            isGermany = uiState.value.isGermany,
            onAddUserDailyLevel = { viewModel.onAddUserDailyLevel() },
            onRetry = { viewModel.initState() },
            onFilterSelected = { viewModel.onFilterSelected(it) },
            onClear = { viewModel.onClear() },
            onLoadMoreItems = { viewModel.loadMoreItems(it) },
            onDeleteDailyLevels = { viewModel.deleteDailyLevels(it) }
        )
    }
}
