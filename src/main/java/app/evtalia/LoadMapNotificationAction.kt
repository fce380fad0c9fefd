package app.evtalia

import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * An action which loads a notification, taking the message id from the saved state when none is given.
 * Sets a loading [UiState], then loads the notification or sets an error state when no id is found.
 */
class LoadMapNotificationAction(
    private val messageId: Long?,
    private val viewModel: MessageDetailsMapViewModel
) {

    suspend operator fun invoke() {
        // An explicit messageId wins; the saved state is read only when it is null, and that
        // lookup may also yield null.
        val id = messageId ?: with(viewModel) {
            starterDataGetter.fetch(savedStateHandle)
        }
        viewModel.run {
            // Loading is set before the null check, so a missing id still passes through loading
            // before the error.
            _uiState.value = stateBuilder.loadingState(id)
        }
        if (id != null) {
            viewModel.run {
                loadAndPresentNotification(id)
            }
        } else {
            viewModel.run {
                // With no id, the error state carries an initial state holding a null id.
                _uiState.value = UiState.Error(
                    MessageDetailsMapUiState.initial(null),
                    ErrorState.GenericError(IllegalArgumentException())
                )
            }
        }
    }
}
