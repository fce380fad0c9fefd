package healthscreen

import app.remote.switchmaps.RemoteCommandRunner
import app.remote.switchmaps.RemoteFailureReason
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Sends a vehicle's remote commands, and can send the last one again or drop it. */
interface CommandSender {
    fun sendRemoteControl(
        vin: String,
        onSuccess: () -> Unit,
        onFailure: (RemoteFailureReason) -> Unit,
        control: RemoteControl,
    )

    fun retryCommand()

    fun clearCommand()
}

/** Runs each command through [remoteCommandRunner] until it succeeds or fails. */
class CommandSenderImpl(private val remoteCommandRunner: RemoteCommandRunner) : CommandSender {

    /**
     * The scope its commands run on: the owning view model takes it as its viewModelScope, so a
     * command still running when the screen's view model is cleared is cancelled with it.
     */
    val scope = MainScope()

    /** The last command sent, for [retryCommand]. */
    private var command: (() -> Unit)? = null

    private var job: Job? = null

    override fun sendRemoteControl(
        vin: String,
        onSuccess: () -> Unit,
        onFailure: (RemoteFailureReason) -> Unit,
        control: RemoteControl,
    ) {
        val send = {
            job = scope.launch { remoteCommandRunner.execute(vin, onSuccess, onFailure, control) }
        }
        command = send
        send()
    }

    override fun retryCommand() {
        command?.invoke()
    }

    override fun clearCommand() {
        job?.cancel()
        job = null
        command = null
    }
}
