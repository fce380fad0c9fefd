/*
 * Turns the outcome of one remote command into UI state for the lock, unlock and climate buttons,
 * plus click and long-press callbacks. The outcome is given as the control the command targeted
 * and the state it reached. mapToButtonsUiData first resolves a state for each button through the
 * companion helpers and the climate pairing rules. buildButtonsUiData then turns each non-null
 * state into a UiState.Content and wraps the listener's three methods as lambdas. The button that
 * issued the command shows its state while the others are disabled, and a successful climate
 * command flips the climate button between start and stop.
 */
package app.remote.buttons

import android.annotation.SuppressLint
import animationutil.ClimateButtonStyle
import animationutil.LockButtonStyle
import app.remote2.RemoteCommandHolder
import app.resources.Drawables
import app.vehicle.actions.RemoteControlActions
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import remotestate.ClimateCommandHolder as ClimateStartStopButtonsUiStateMapper

/**
 * Provides [RemoteButtonsUiData] containing
 * [UiState] for all Remote buttons state model.
 */
class RemoteButtonsUiStateMapper(
    private val lockUnlockButtonsUiStateMapper: RemoteCommandHolder,
    private val climateStartStopButtonsUiStateMapper: ClimateStartStopButtonsUiStateMapper
) : RemoteButtonsUiMapper {

    /**
     * Maps [RemoteState] pair for Lock, Unlock and Climate
     * [RemoteControl] actions to [RemoteButtonsUiData].
     */
    @SuppressLint("ComplexMethod")
    override fun mapToButtonsUiData(
        control: RemoteControl,
        destination: RemoteState,
        changeToState: RemoteControl?,
        callbacks: RemoteControlActions
    ): RemoteButtonsUiData {

        // A null changeToState leaves the climate item null. Otherwise its value only matters for
        // lock and unlock commands, since the climate branches pick the control themselves.
        return buildButtonsUiData(
            lockState = resolveLockState(
                remoteControl = control,
                remoteState = destination
            ),
            unlockState = resolveUnlockState(
                remoteControl = control,
                remoteState = destination
            ),
            climateState = changeToState?.let { toRemoteControl ->
                when (control) {
                    // A lock or unlock command disables the climate button but keeps changeToState
                    // as its control. For example, LOCK with changeToState CLIMATE_STOP gives
                    // CLIMATE_STOP to Disabled.
                    RemoteControl.LOCK, RemoteControl.UNLOCK ->
                        (toRemoteControl to RemoteState.Disabled)
                    RemoteControl.CLIMATE_START -> {
                        // Once start succeeds, the button turns into an enabled stop button. Any
                        // other state stays on the start button, e.g. IssuingCommand gives
                        // CLIMATE_START to IssuingCommand.
                        if (destination == RemoteState.Successful) {
                            RemoteControl.CLIMATE_STOP to RemoteState.Default
                        } else {
                            RemoteControl.CLIMATE_START to destination
                        }
                    }
                    RemoteControl.CLIMATE_STOP -> {
                        // This is the mirror case: a successful stop brings back an enabled start
                        // button, and otherwise the stop button keeps the destination state.
                        if (destination == RemoteState.Successful) {
                            RemoteControl.CLIMATE_START to RemoteState.Default
                        } else {
                            control to destination
                        }
                    }
                }
            },
            buttonClickedListener = callbacks
        )
    }

    companion object {
        internal fun resolveLockState(
            remoteControl: RemoteControl,
            remoteState: RemoteState
        ): RemoteState? =
            when (remoteControl) {
                // Only a LOCK command passes its state through, and every other control disables
                // the lock button. For example, UNLOCK with IssuingCommand gives Disabled here.
                RemoteControl.LOCK -> remoteState
                RemoteControl.UNLOCK,
                RemoteControl.CLIMATE_START,
                RemoteControl.CLIMATE_STOP -> RemoteState.Disabled
            }

        internal fun resolveUnlockState(
            remoteControl: RemoteControl,
            remoteState: RemoteState
        ): RemoteState? =
            when (remoteControl) {
                RemoteControl.LOCK,
                RemoteControl.CLIMATE_START,
                RemoteControl.CLIMATE_STOP -> RemoteState.Disabled
                // Only an UNLOCK command passes its state through, so at most one of lock and
                // unlock mirrors the command state.
                RemoteControl.UNLOCK -> remoteState
            }
    }

    @Suppress("LongMethod")
    internal fun buildButtonsUiData(
        lockState: RemoteState?,
        unlockState: RemoteState?,
        climateState: Pair<RemoteControl, RemoteState>?,
        buttonClickedListener: RemoteControlActions
    ): RemoteButtonsUiData {
        // A null state yields a null item. Loading shows only while IssuingCommand, and the button
        // is enabled only in Default or Pressed, so a Successful lock shows a checkmark but is not
        // enabled.
        val lockUiState = lockState?.let { state ->
            UiState.Content<RemoteButtonUiState, ErrorState>(
                RemoteButtonUiState(
                    control = RemoteControl.LOCK,
                    isLoading = state == RemoteState.IssuingCommand,
                    isEnabled = state == RemoteState.Default || state == RemoteState.Pressed,
                    buttonDimens = LockButtonStyle.DEFAULT.dimens,
                    iconRes = when (state) {
                        is RemoteState.IssuingCommand -> null
                        is RemoteState.Disabled,
                        is RemoteState.Default,
                        is RemoteState.Pressed -> Drawables.ic_security_lock
                        is RemoteState.Successful -> Drawables.ic_checkmark
                        is RemoteState.Failure -> Drawables.ic_close_remove
                    }
                )
            )
        }

        // Follows the same rules as the lock item, so the two differ only in control and in the
        // icon used for Disabled, Default and Pressed.
        val unlockUiState = unlockState?.let { state ->
            UiState.Content<RemoteButtonUiState, ErrorState>(
                RemoteButtonUiState(
                    control = RemoteControl.UNLOCK,
                    isLoading = state == RemoteState.IssuingCommand,
                    isEnabled = state == RemoteState.Default || state == RemoteState.Pressed,
                    buttonDimens = LockButtonStyle.DEFAULT.dimens,
                    iconRes = when (state) {
                        is RemoteState.IssuingCommand -> null
                        is RemoteState.Disabled,
                        is RemoteState.Default,
                        is RemoteState.Pressed -> Drawables.ic_security_unlock
                        is RemoteState.Successful -> Drawables.ic_checkmark
                        is RemoteState.Failure -> Drawables.ic_close_remove
                    }
                )
            )
        }
        // Uses the climate dimensions instead of the lock ones. iconRes is null for IssuingCommand
        // and Successful, so unlike lock and unlock, the climate button never shows a checkmark.
        val climateUiState = climateState?.let { (remoteControl, state) ->
            UiState.Content<RemoteButtonUiState, ErrorState>(
                RemoteButtonUiState(
                    control = remoteControl,
                    isLoading = state == RemoteState.IssuingCommand,
                    isEnabled = state == RemoteState.Default || state == RemoteState.Pressed,
                    buttonDimens = ClimateButtonStyle.DEFAULT.dimens,
                    isSelected = when {
                        // Selected marks a stop button that is idle or disabled. For example,
                        // after a successful start the pair CLIMATE_STOP to Default is both
                        // selected and enabled, while a start button is never selected.
                        climateState.first == RemoteControl.CLIMATE_STOP -> state == RemoteState.Default || state == RemoteState.Pressed || state == RemoteState.Disabled
                        else -> false
                    },
                    iconRes = when (state) {
                        is RemoteState.Failure -> Drawables.ic_close_remove
                        is RemoteState.Disabled,
                        is RemoteState.Default,
                        is RemoteState.Pressed -> Drawables.ic_climate_control_fan

                        else -> null
                    }
                )
            )
        }
        // Each lambda forwards the tapped RemoteControl to the matching listener method, so one
        // handler serves every button.
        return RemoteButtonsUiData(
            lockButtonItem = lockUiState,
            unlockButtonItem = unlockUiState,
            climateStartStopItem = climateUiState,
            onRemoteButtonClicked = { remoteControl ->
                buttonClickedListener.onRemoteButtonClicked(remoteControl)
            },
            onRemoteButtonLongPressedBegin = { remoteControl ->
                buttonClickedListener.onRemoteButtonLongPressedBegin(remoteControl)
            },
            onRemoteButtonLongPressedFinished = { remoteControl ->
                buttonClickedListener.onRemoteButtonLongPressedFinished(remoteControl)
            }
        )
    }

}
