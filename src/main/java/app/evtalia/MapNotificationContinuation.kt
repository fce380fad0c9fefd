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
        val messageId: Long = 0L
        viewModel.run {
            loadAndPresentNotification(messageId)
        }
    }
}
