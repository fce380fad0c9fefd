/*
 * Reads the message id from the details view model's current UI state and asks the view model to
 * load and present that notification.
 */
package app.evtalia

import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel

class LoadNotificationJob(
    private val viewModel: MessageDetailsViewModel
) {
    suspend operator fun invoke() {
        val uiState = viewModel._uiState.value
        val messageId = uiState.data.messageId
        viewModel.loadAndPresentNotification(messageId)
    }
}
