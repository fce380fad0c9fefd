package app.remote.buttons

import app.vehicle.actions.RemoteControlActions
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState

/**
 * Maps the state of one remote command to the UI data of all remote buttons.
 */
interface RemoteButtonsUiMapper {

    /**
     * Gives the buttons for [control] moving to [destination]; [changeToState] is the current
     * climate control, or null when the vehicle has no climate button. [callbacks] receives the
     * button presses.
     */
    fun mapToButtonsUiData(
        control: RemoteControl,
        destination: RemoteState,
        changeToState: RemoteControl?,
        callbacks: RemoteControlActions
    ): RemoteButtonsUiData
}
