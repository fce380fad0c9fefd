/*
 * Maps a details state to a loading one with ErrorState.NoError; MarkNotDrivingCoroutine applies
 * its instance before sending its network request.
 */
package app.logbook.edit

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.dialog.LogbookDetailsState

class ClearErrorStateCopy : (LogbookDetailsState) -> LogbookDetailsState {
    override fun invoke(state: LogbookDetailsState) =
        LogbookDetailsState.of(state.content.copy(isLoading = true, errorState = ErrorState.NoError))
    companion object { val instance = ClearErrorStateCopy() }
}
