package app.logbook.edit

import ui.dialog.LogbookDetailsState

/**
 * State update that closes the dialog on the logbook details state.
 */
internal class StateUpdateLambda(
    private val caseIndex: Int,
) : (LogbookDetailsState) -> LogbookDetailsState {
    override fun invoke(state: LogbookDetailsState): LogbookDetailsState = when (caseIndex) {
        // Both indices produce the same state. The dialog is cleared (null) and all other content
        // fields are kept.
        0 -> state.copy(
            state.content.copy(
                dialog = null,
            ),
        )
        else -> state.copy(
            state.content.copy(
                dialog = null,
            ),
        )
    }

    companion object {
        /**
         * Shared stateless instances, so no new lambda is allocated for each close.
         */
        val DEFAULT_INSTANCE = StateUpdateLambda(0)
        val SECONDARY_INSTANCE = StateUpdateLambda(1)
    }
}
