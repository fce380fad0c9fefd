/*
 * Draws the vehicle remote command buttons as a centered row of up to three slots: lock, climate
 * start/stop and unlock. RemoteButtons reads each slot's UiState from RemoteButtonsUiData. It
 * shows a RemoteButton for content, or a RoundedButtonBox placeholder while loading, and puts
 * fixed spacers between present slots. RemoteButton picks border, foreground and background colors
 * from the control and its enabled flag. It then hands a recolored copy of the state, with the
 * three press callbacks, to crossfadeButton.
 */
package animationutil

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Copies every field of the incoming state except the three colors, which are recomputed here on
 * each recomposition, so any colors already set on remoteButtonUiState are discarded.
 */
@Composable
fun RemoteButton(
    remoteButtonUiState: RemoteButtonUiState,
    onRemoteButtonClicked: () -> Unit,
    onRemoteButtonLongPressedBegin: () -> Unit,
    onRemoteButtonLongPressedFinished: () -> Unit,
) {
    val control = remoteButtonUiState.control
    val buttonEnabled = remoteButtonUiState.isEnabled
    // Border, foreground and background colors for the control and its enabled state
    val (border, foreground, background) = when (control) {
        // Climate stop has no border and a fixed foreground, and only its background switches
        // between enabled and disabled; because this when is an expression with no else, every
        // RemoteControl value needs a branch.
        RemoteControl.CLIMATE_STOP -> {
            Triple(
                null,
                FordTheme.colors.climateStopForeground,
                if (buttonEnabled) FordTheme.colors.enabledBackgroundColor else FordTheme.colors.disabledBackgroundColor,
            )
        }

        // For lock, unlock and climate start, the border and foreground follow the enabled flag
        // while the background stays fixed; disabled buttons use the same disabled color for both
        // border and foreground.
        RemoteControl.LOCK, RemoteControl.UNLOCK, RemoteControl.CLIMATE_START -> {
            Triple(
                if (buttonEnabled) FordTheme.colors.enabledLockColor else FordTheme.colors.disabledColor,
                if (buttonEnabled) {
                    FordTheme.colors.foregroundColor
                } else {
                    FordTheme.colors.disabledColor
                },
                FordTheme.colors.backgroundColor,
            )
        }
    }

    // The wiring is by position: the click callback goes in as onUnlocked, long-press begin as
    // onLocked and long-press finished as onIdle.
    crossfadeButton(
        buttonState = RemoteButtonUiState(
            control = control,
            isLoading = remoteButtonUiState.isLoading,
            isEnabled = remoteButtonUiState.isEnabled,
            shouldAnimateIcon = remoteButtonUiState.shouldAnimateIcon,
            buttonDimens = remoteButtonUiState.buttonDimens,
            iconRes = remoteButtonUiState.iconRes,
            borderColor = border,
            foregroundColor = foreground,
            backgroundColor = background
        ),
        onLocked = onRemoteButtonLongPressedBegin,
        onUnlocked = onRemoteButtonClicked,
        onIdle = onRemoteButtonLongPressedFinished
    )
}

@Composable
fun RemoteButtons(
    remoteButtonsUiData: RemoteButtonsUiData
) {
    // For each slot, a null item draws nothing, a Loading item draws a placeholder box of that
    // slot's dimensions, and any other UiState besides Content also draws nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("LockUnlockItem"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (remoteButtonsUiData.lockButtonItem)?.let { state ->
            when (state) {
                is UiState.Content -> {
                    // Lock passes indices 0, 1 and 2 for click, long-press begin and long-press
                    // finish; unlock uses 3, 4 and 5 in the same order.
                    RemoteButton(
                        remoteButtonUiState = state.data,
                        onRemoteButtonClicked = RemoteButtonCallbackInvoker(remoteButtonsUiData, 0),
                        onRemoteButtonLongPressedBegin = RemoteButtonCallbackInvoker(remoteButtonsUiData, 1),
                        onRemoteButtonLongPressedFinished = RemoteButtonCallbackInvoker(remoteButtonsUiData, 2)
                    )
                }

                is UiState.Loading -> RoundedButtonBox(LockUnlockButtonDimens)
                else -> Unit
            }
        }
        // Spacing depends only on whether items are non-null, not on their state, so a slot whose
        // state draws nothing still gets its spacer.
        val hasVehicleClimateStartStop = remoteButtonsUiData.climateStartStopItem != null
        // Example: lock and unlock without climate leaves one 16dp gap; with all three there is
        // 24dp after lock and 24dp after climate.
        val lockToClimateStartStopSpace = if (hasVehicleClimateStartStop) 24.dp else 16.dp
        val hasVehicleLockButton = remoteButtonsUiData.lockButtonItem != null
        val climateStartStopToUnlockSpace = 24.dp
        // Without a lock item no leading spacer is added, so the row starts directly with climate
        // or unlock.
        if (hasVehicleLockButton) {
            Spacer(Modifier.width(lockToClimateStartStopSpace))
        }
        (remoteButtonsUiData.climateStartStopItem)?.let { state ->
            when (state) {
                is UiState.Content -> {
                    // Unlike lock and unlock, the climate invokers also capture the current button
                    // state, with indices 0 to 2 for the same three actions.
                    RemoteButton(
                        remoteButtonUiState = state.data,
                        onRemoteButtonClicked = RemoteButtonStateCallbackInvoker(remoteButtonsUiData, state.data, 0),
                        onRemoteButtonLongPressedBegin = RemoteButtonStateCallbackInvoker(remoteButtonsUiData, state.data, 1),
                        onRemoteButtonLongPressedFinished = RemoteButtonStateCallbackInvoker(remoteButtonsUiData, state.data, 2)
                    )
                }

                is UiState.Loading -> RoundedButtonBox(ClimateButtonDimens)
                else -> Unit
            }
        }
        // This 24dp gap is added whenever a climate item exists, even if there is no unlock item
        // after it.
        if (hasVehicleClimateStartStop) {
            Spacer(Modifier.width(climateStartStopToUnlockSpace))
        }
        (remoteButtonsUiData.unlockButtonItem)?.let { state ->
            when (state) {
                is UiState.Content -> {
                    RemoteButton(
                        remoteButtonUiState = state.data,
                        onRemoteButtonClicked = RemoteButtonCallbackInvoker(remoteButtonsUiData, 3),
                        onRemoteButtonLongPressedBegin = RemoteButtonCallbackInvoker(remoteButtonsUiData, 4),
                        onRemoteButtonLongPressedFinished = RemoteButtonCallbackInvoker(remoteButtonsUiData, 5)
                    )
                }

                is UiState.Loading -> RoundedButtonBox(LockUnlockButtonDimens)
                else -> Unit
            }
        }
    }
}
