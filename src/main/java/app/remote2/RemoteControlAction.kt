/*
 * Zero-argument callback that, when run, passes the captured RemoteControl to the captured action
 * and discards its result, whatever value kind holds.
 */
package app.remote2

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

// () -> Unit
class RemoteControlAction(
    private val action: (RemoteControl) -> Any?,
    private val remoteControl: RemoteControl,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> action(remoteControl)
            else -> action(remoteControl)
        }
    }
}
