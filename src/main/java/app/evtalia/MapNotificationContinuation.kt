package app.evtalia

import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel

/**
 * Resumes [MessageDetailsMapViewModel.loadAndPresentNotification] for the given view model.
 */
class MapNotificationContinuation(
    private val viewModel: MessageDetailsMapViewModel
) {

    /**
     * The result argument is never read; only the view model affects what is loaded.
     */
    suspend fun invokeSuspend(
        @Suppress("UNUSED_PARAMETER")
        result: Any?
    ) {
        // The message the view model holds, read when resumed.
        val messageId: Long = viewModel._uiState.value.data.messageId
        viewModel.run {
            loadAndPresentNotification(messageId)
        }
    }
}
