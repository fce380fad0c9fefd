/*
 * Builds the single climate remote-control button for a given control and state, with its click
 * and long-press handlers wired to one RemoteControlSheetActions listener. It also picks the label
 * resource for the climate area. createClimateButtons chooses the icon and animation from the
 * fan-icon flag. The companion's getClimateLabelRes is a pure function of pending status, control
 * and EV flag.
 */
package app.remote.buttons

import animationutil.NewRemoteButtonUiData
import app.debugsettings.ui.SwitchedAction
import app.feature.lambdas.ViewModelMethodReference
import app.remote2.RemoteControlAction
import app.remote2.RemoteStateHolder
import app.resources.Drawables
import app.resources.StringResources
import app.vehicle.actions.RemoteControlSheetActions
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import notification.settings.ui.ViewModelActionReference

class ClimateButtonsMapper(
    private val buttonsUiMapper: RemoteStateHolder
) {

    /**
     * Creates remote climate button.
     *
     * @param control [RemoteControl] remote control button.
     * @param state [RemoteState] state of this button.
     * @param shouldUseFanIcon Is fan icon should be used.
     * @param buttonClickedListener Listeners of clicks and long press events.
     * @return [NewRemoteButtonUiData] list
     */
    fun createClimateButtons(
        control: RemoteControl,
        state: RemoteState,
        shouldUseFanIcon: Boolean,
        buttonClickedListener: RemoteControlSheetActions
    ): List<NewRemoteButtonUiData> {
        // Each event reference wraps the same listener with a different numeric selector. The
        // click reference is wrapped again in SwitchedAction, and the long-press references in
        // RemoteControlAction together with the control.
        val onClickedEvent = ViewModelActionReference(buttonClickedListener, 2)
        val onLongPressedBeginEvent = ViewModelMethodReference(buttonClickedListener, 12)
        val onLongPressedFinishedEvent = ViewModelMethodReference(
            buttonClickedListener,
            13
        )

        // Only the Default state leaves the button enabled; text stays null in every state.
        val isDefault = state == RemoteState.Default
        val iconRes = if (shouldUseFanIcon) Drawables.ic_climate_control_fan else Drawables.ic_power
        // Animation needs both the fan icon and the stop control. For example, shouldUseFanIcon
        // true with CLIMATE_STOP animates, while CLIMATE_START or the power icon stays still.
        val shouldAnimateIcon = shouldUseFanIcon && control == RemoteControl.CLIMATE_STOP

        // The returned list always holds exactly one button.
        return listOf(
            NewRemoteButtonUiData(
                control = control,
                state = state,
                text = null,
                isEnabled = isDefault,
                shouldAnimateIcon = shouldAnimateIcon,
                iconRes = iconRes,
                onLongPressedBegin = RemoteControlAction(onLongPressedBeginEvent, control, 0),
                onLongPressedFinished = RemoteControlAction(
                    onLongPressedFinishedEvent,
                    control,
                    1
                ),
                onClicked = SwitchedAction(onClickedEvent, 1) as () -> Unit
            )
        )
    }

    companion object {
        fun getClimateLabelRes(
            isClimateStateChangePending: Boolean,
            control: RemoteControl,
            isEvModel: Boolean
        ): Int {
            // Branches are checked in order, so a pending change wins over every control: pending
            // with CLIMATE_START yields another_command_in_progress. Only a non-pending
            // CLIMATE_STOP gives climate_active, and any other control falls through to empty.
            return when {
                isClimateStateChangePending -> StringResources.another_command_in_progress
                control == RemoteControl.CLIMATE_START && isEvModel -> StringResources.remote_climate_ev
                control == RemoteControl.CLIMATE_START && isEvModel.not() -> StringResources.remote_climate_non_ev
                control == RemoteControl.CLIMATE_STOP -> StringResources.climate_active
                else -> StringResources.empty
            }
        }
    }
}
