package app.evtalia

import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel

/**
 * An action which reloads the notification for the message id held in the current UI state.
 */
class LoadNotificationFromStateAction(
    private val viewModel: MessageDetailsMapViewModel
) {

    suspend operator fun invoke() {
        // The id is read from the state current at call time; the cast throws if data is null or
        // another type.
        val messageId = (viewModel._uiState.value.data as MessageDetailsMapUiState).messageId

        viewModel.run {
            loadAndPresentNotification(messageId)
        }
    }
}
