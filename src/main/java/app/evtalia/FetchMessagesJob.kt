package app.evtalia

import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel

class FetchMessagesJob(
    private val viewModel: EvtaLiaViewModel
) {
    suspend operator fun invoke() {
        // The fetch result is passed on whole, success or error.
        val evtaLiaRepository = viewModel.evtaLiaRepository
        viewModel.handleMessageResponse(
            resultType = evtaLiaRepository.fetchRemoteVariants()
        )
    }
}
