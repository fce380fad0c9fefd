/*
 * Reducer that returns the export UI state with the success overlay hidden and the error cleared,
 * leaving isLoading and the other fields unchanged.
 */
package app.logbook.viewmodel

import app.export.actions.LogbookExportScreenUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object IdleStateReducer : (LogbookExportScreenUiState) -> LogbookExportScreenUiState {
    override operator fun invoke(
        state: LogbookExportScreenUiState): LogbookExportScreenUiState {
        val copyResult = state.copy(showSuccessOverlay = false, errorState = ErrorState.NoError)
        return copyResult
    }
}
