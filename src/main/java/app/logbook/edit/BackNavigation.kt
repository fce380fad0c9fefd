package app.logbook.edit

import ui.dialog.LogbookDetailsState

/**
 * Closes any open dialog on the logbook details state before the screen navigates back; all
 * other content fields are kept.
 */
internal class BackNavigation private constructor() : (LogbookDetailsState) -> LogbookDetailsState {
    override fun invoke(state: LogbookDetailsState): LogbookDetailsState =
        state.copy(state.content.copy(dialog = null))

    companion object {
        /** Shared stateless instance. */
        @JvmField
        val INSTANCE = BackNavigation()
    }
}
