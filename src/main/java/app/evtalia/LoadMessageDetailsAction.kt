package app.evtalia

import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * An action which loads a notification, taking the message id from the saved state when none is given.
 * Sets [UiState.Loading], then loads the notification or sets an error state when no id is found.
 */
class LoadMessageDetailsAction(
    private val messageId: Long?,
    private val viewModel: MessageDetailsViewModel
) {

    suspend operator fun invoke() {
        // An explicit messageId wins; the saved state is read only when it is null, and may also
        // yield null.
        val id = messageId ?: with(viewModel) {
            starterDataGetter.fetch(savedStateHandle)
        }
        viewModel.run {
            // Loading is set before the null check, so a missing id still passes through loading
            // first.
            _uiState.value = UiState.Loading(MessageDetailsUiState.initial(id))
        }
        if (id != null) {
            viewModel.run {
                loadAndPresentNotification(id)
            }
        } else {
            viewModel.run {
                // With no id, the error state carries an initial state built without an id.
                _uiState.value = UiState.Error(
                    MessageDetailsUiState.initial(),
                    ErrorState.GenericError(IllegalArgumentException())
                )
            }
        }
    }
}
