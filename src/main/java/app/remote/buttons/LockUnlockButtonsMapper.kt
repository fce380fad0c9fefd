/*
 * Builds the lock and unlock remote-control buttons as a two-item list. Each button gets its own
 * state, text and door icon, and its handlers are bound to one shared RemoteControlSheetActions
 * listener. For each button, the listener is wrapped in a ViewModelActionReference for clicks and
 * in two ViewModelMethodReferences for long-press begin and finish, each with its own numeric
 * selector. These are then passed through SwitchedAction and ActionCallback.
 */
package app.remote.buttons

import animationutil.NewRemoteButtonUiData
import app.debugsettings.ui.SwitchedAction
import app.feature.lambdas.ViewModelMethodReference
import app.lambdas.ActionCallback
import app.remote2.RemoteResultHolder
import app.resources.Drawables
import app.resources.StringResources
import app.vehicle.actions.RemoteControlSheetActions
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import notification.settings.ui.ViewModelActionReference

class LockUnlockButtonsMapper(
    private val buttonsUiMapper: RemoteResultHolder
) {

    /**
     * Creates lock and unlock remote control buttons
     *
     * @param lockState [RemoteState] of the lock button.
     * @param unlockState [RemoteState] of the unlock button.
     * @param buttonClickedListener [RemoteControlSheetActions] that will receive events from clicks and long presses.
     * @return [NewRemoteButtonUiData] list
     */
    fun createLockUnlockButtons(
        lockState: RemoteState,
        unlockState: RemoteState,
        buttonClickedListener: RemoteControlSheetActions
    ): List<NewRemoteButtonUiData> {
        val lockClickedEvent =
            ViewModelActionReference(buttonClickedListener, 3)
        val lockLongPressedBeginEvent =
            ViewModelMethodReference(buttonClickedListener, 14)
        val lockLongPressedFinishedEvent = ViewModelMethodReference(
            buttonClickedListener,
            15
        )

        // Unlike the climate button, lock stays enabled in Pressed and Successful as well as
        // Default, so states such as IssuingCommand or Failure disable it. Its icon is fixed and
        // never animates.
        val lockButton = NewRemoteButtonUiData(
            control = RemoteControl.LOCK,
            state = lockState,
            text = StringResources.lock,
            isEnabled = lockState == RemoteState.Default || lockState == RemoteState.Pressed || lockState == RemoteState.Successful,
            shouldAnimateIcon = false,
            iconRes = Drawables.ic_door_lock,
            onLongPressedBegin = ActionCallback(lockLongPressedBeginEvent, 3),
            onLongPressedFinished = ActionCallback(
                lockLongPressedFinishedEvent,
                4
            ),
            onClicked = SwitchedAction(lockClickedEvent, 2) as () -> Unit
        )

        // Unlock gets its own set of references with different selectors, so its events stay
        // distinct from the lock button's even though both share one listener.
        val unlockClickedEvent =
            ViewModelActionReference(buttonClickedListener, 4)
        val unlockLongPressedBeginEvent =
            ViewModelMethodReference(buttonClickedListener, 16)
        val unlockLongPressedFinishedEvent = ViewModelMethodReference(
            buttonClickedListener,
            17
        )

        // Applies the lock button's enabled rule to unlockState on its own, so both buttons can be
        // enabled at the same time.
        val unlockButton = NewRemoteButtonUiData(
            control = RemoteControl.UNLOCK,
            state = unlockState,
            text = StringResources.unlock,
            isEnabled = unlockState == RemoteState.Default || unlockState == RemoteState.Pressed || unlockState == RemoteState.Successful,
            shouldAnimateIcon = false,
            iconRes = Drawables.ic_door_unlock,
            onLongPressedBegin = ActionCallback(unlockLongPressedBeginEvent, 5),
            onLongPressedFinished = ActionCallback(
                unlockLongPressedFinishedEvent,
                6
            ),
            onClicked = SwitchedAction(unlockClickedEvent, 3) as () -> Unit
        )

        // Lock always comes first and unlock second in the returned list.
        return listOf(lockButton, unlockButton)
    }
}
