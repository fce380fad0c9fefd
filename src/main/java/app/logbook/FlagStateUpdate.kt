/*
 * Builds logbook state reducers that set or clear the content's next-page failure flag and leave
 * the rest of the state as it was.
 */
package app.logbook

import app.logbook.state.LogBookScreenUiState

class FlagStateUpdate(private val mode: Int) : (LogBookScreenUiState) -> LogBookScreenUiState {
    override operator fun invoke(state: LogBookScreenUiState): LogBookScreenUiState = when (mode) {
        0 -> state.copy(content = state.content.copy(hasNextPageFailed = true))
        else -> state.copy(content = state.content.copy(hasNextPageFailed = false))
    }

    companion object {
        /**
         * Mode 0 sets hasNextPageFailed to true, and any other mode sets it to false.
         */
        val CLEAR_ERROR = FlagStateUpdate(0)
        val MARK_LOADED = FlagStateUpdate(1)
    }
}
