/*
 * Marks one message as read through the shared API call wrapper, using the message id from the UI
 * state captured when the job was built.
 */
package app.evtalia

import app.database.TaskHost
import app.message.centre.MarkMessageReadLambda
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import network.result.ApiResponseHandler
import retrofit2.Response

class MarkMessageReadJob(
    private val viewModel: MessageDetailsViewModel,
    private val uiState: UiState<MessageDetailsUiState, ErrorState>
) {
    /**
     * The wrapper's result is not used here. The repository is cast to TaskHost because the
     * mark-read lambda takes one.
     */
    suspend operator fun invoke() {
        ApiResponseHandler.safeApiCallUnit(
            makeRequest = {
                MarkMessageReadLambda(
                    repository = viewModel.evtaLiaRepository as TaskHost,
                    messageId = uiState.data.messageId
                )() as Response<*>
            }
        )
    }
}
