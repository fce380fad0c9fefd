/*
 * Reducer applied after a successful export: it copies the UI state with loading turned off and
 * the success overlay shown, keeping any existing error state.
 */
package app.logbook.viewmodel

import app.export.actions.LogbookExportScreenUiState

object SuccessStateReducer : (LogbookExportScreenUiState) -> LogbookExportScreenUiState {
    override operator fun invoke(
        state: LogbookExportScreenUiState): LogbookExportScreenUiState {
        val copyResult = state.copy(isLoading = false, showSuccessOverlay = true)
        return copyResult
    }
}
