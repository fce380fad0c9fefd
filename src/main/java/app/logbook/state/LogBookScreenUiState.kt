/*
 * Screen state that wraps the trip list content with refresh and load-more flags and a nullable
 * isGermany flag.
 */
package app.logbook.state

import app.uistate.UiState2

data class LogBookScreenUiState(
    val isRefreshing: Boolean,
    val isGermany: Boolean?,
    val isLoadingMore: Boolean,
    val content: LogBookContent
) : UiState2 {
    override fun toString(): String {
        return "LogBookScreenUiState(isRefreshing=$isRefreshing, isGermany=$isGermany, isLoadingMore=$isLoadingMore, content=$content)"
    }
}
