/*
 * Turns an edit-details UI state into one with NoError and isLoading set, keeping every other
 * content field; callers reuse the companion instance.
 */
package app.logbook.edit

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.logbook.edit2.LogbookEditDetailsUiState

internal class ClearEditErrorStateCopy : (LogbookEditDetailsUiState) -> LogbookEditDetailsUiState {
    override fun invoke(state: LogbookEditDetailsUiState) =
        LogbookEditDetailsUiState.of(state.content.copy(isLoading = true, errorState = ErrorState.NoError))
    companion object { val instance = ClearEditErrorStateCopy() }
}
