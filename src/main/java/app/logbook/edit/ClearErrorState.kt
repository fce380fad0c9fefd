/*
 * Reducer for LogbookDetailsState that sets isLoading and resets errorState to NoError, leaving
 * all other content fields as they were.
 */
package app.logbook.edit

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.dialog.LogbookDetailsState

class ClearErrorState : (LogbookDetailsState) -> LogbookDetailsState {
    override fun invoke(state: LogbookDetailsState) =
        LogbookDetailsState.of(state.content.copy(isLoading = true, errorState = ErrorState.NoError))
    companion object { val instance = ClearErrorState() }
}
