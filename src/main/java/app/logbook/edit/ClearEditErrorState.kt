/*
 * Clears any error on the edit-details UI state and marks it loading, rebuilding the state through
 * LogbookEditDetailsUiState.of with one shared companion instance.
 */
package app.logbook.edit

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.logbook.edit2.LogbookEditDetailsUiState

internal class ClearEditErrorState : (LogbookEditDetailsUiState) -> LogbookEditDetailsUiState {
    override fun invoke(state: LogbookEditDetailsUiState) =
        LogbookEditDetailsUiState.of(state.content.copy(isLoading = true, errorState = ErrorState.NoError))
    companion object { val instance = ClearEditErrorState() }
}
