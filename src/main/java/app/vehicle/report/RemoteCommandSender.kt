package app.vehicle.report

import app.contact.ActionDispatchLambda
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import app.checklist.images.StateLambda

/**
 * Passes the same remoteControl to both callbacks and to execute.
 */
class RemoteCommandSender(
    private val viewModel: RemoteControlButtonsViewModel,
    private val remoteControl: RemoteControl
) {
    /**
     * A null currentVin is sent as an empty string; the send is never skipped.
     */
    suspend operator fun invoke() {
        // The leading numbers select which callback each shared lambda class runs.
        viewModel.remoteCommandUseCase.execute(
            viewModel.currentVin ?: "",
            ActionDispatchLambda(15, viewModel, remoteControl),
            StateLambda(4, viewModel, remoteControl),
            remoteControl
        )
    }
}
