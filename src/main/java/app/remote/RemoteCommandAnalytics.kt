package app.remote

import app.remote.switchmaps.RemoteFailureReason
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

/**
 * Tracks the start, success and failure of each remote command.
 */
interface RemoteCommandAnalytics {

    fun trackRemoteCommandStarted(control: RemoteControl)

    fun trackRemoteCommandSuccess(control: RemoteControl)

    fun trackRemoteCommandFailure(control: RemoteControl, failureReason: RemoteFailureReason)
}
