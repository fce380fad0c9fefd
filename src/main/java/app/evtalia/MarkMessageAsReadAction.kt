/*
 * Marks a message as read through the map view model's repository, taking the message id from the
 * given UI state, whose data must be a MessageDetailsMapUiState or the cast throws.
 */
package app.evtalia

import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import network.result.safeApiCallUnit

/**
 * An action which marks the message held in the given [UiState] as read.
 */
class MarkMessageAsReadAction(
    private val viewModel: MessageDetailsMapViewModel,
    private val state: UiState<*, ErrorState>
) {

    suspend operator fun invoke() {
        (state.data as MessageDetailsMapUiState).let { uiData ->
            viewModel.evtaLiaRepository.run {
                // The repository is the receiver here, so markMessageAsRead is its member; nothing
                // in this action changes the view model's UI state.
                safeApiCallUnit { markMessageAsRead(uiData.messageId) }
            }
        }
    }
}
