/*
 * Copies a screen state for a tab switch. The flags come from the constructor, and the content is
 * the view model's current content with the selected tab.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import app.classification.ClassificationType
import app.logbook.state.LogBookScreenUiState

class LogbookTabStateUpdater(private val isVisible: Boolean, private val isRefreshing: Boolean, private val viewModel: LogbookViewModel, private val selectedTab: ClassificationType) : (Any?) -> LogBookScreenUiState {
    override operator fun invoke(arg: Any?): LogBookScreenUiState {
        val base = arg as LogBookScreenUiState
        return base.copy(
            isRefreshing = isVisible,
            isLoadingMore = isRefreshing,
            content = viewModel.state.value.content.copy(isLoading = !isRefreshing, currentTab = selectedTab),
        )
    }
}
