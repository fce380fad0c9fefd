/*
 * Replaces the payload and missing-information flag in a details state, keeping other content,
 * such as loading and error, untouched.
 */
package app.logbook.edit

import ui.dialog.LogbookDetailsState
import ui.dialog.LogbookEditPayload

class SetPayloadState(
    val payload: LogbookEditPayload,
    val hasMissingInformation: Boolean
) : (LogbookDetailsState) -> LogbookDetailsState {
    override fun invoke(state: LogbookDetailsState) =
        LogbookDetailsState.of(state.content.copy(payload = payload, hasMissingInformation = hasMissingInformation))
}
