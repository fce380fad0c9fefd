package app.evtalia

import app.database.TaskHost
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel

class FetchMessagesJob(
    private val viewModel: EvtaLiaViewModel
) {
    suspend operator fun invoke() {
        // The cast throws unless the repository is a TaskHost. The fetch result is passed on
        // whole, success or error.
        val evtaLiaRepository = viewModel.evtaLiaRepository as TaskHost
        viewModel.handleMessageResponse(
            resultType = evtaLiaRepository.fetchRemoteVariants()
        )
    }
}
