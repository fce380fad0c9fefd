package app.logbook.viewmodel

import app.export.actions.LogbookExportScreenUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object ErrorClearReducer : (LogbookExportScreenUiState) -> LogbookExportScreenUiState {
    override operator fun invoke(
        state: LogbookExportScreenUiState): LogbookExportScreenUiState {
        // Sets loading and clears the error in one copy, leaving showSuccessOverlay and other fields as
        // they were.
        val copyResult = state.copy(isLoading = true, errorState = ErrorState.NoError)
        return copyResult
    }
}
