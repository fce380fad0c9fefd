/*
 * Bundles everything one remote-command button needs to render and respond: the control and its
 * state, an optional text resource, the enabled and icon-animation flags, an icon resource, three
 * colors and three press callbacks.
 */
package animationutil

import androidx.compose.ui.graphics.Color
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState

data class NewRemoteButtonUiData constructor(
    val control: RemoteControl,
    val state: RemoteState,
    val text: Int?,
    val isEnabled: Boolean,
    val shouldAnimateIcon: Boolean,
    val iconRes: Int,
    val iconColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val onLongPressedBegin: () -> Unit,
    val onLongPressedFinished: () -> Unit,
    val onClicked: () -> Unit
) {
    /**
     * For callers that pick no colors: the icon, border and background colors all become
     * Color.Unspecified, and every other argument passes through in the same order.
     */
    constructor(
        control: RemoteControl,
        state: RemoteState,
        text: Int?,
        isEnabled: Boolean,
        shouldAnimateIcon: Boolean,
        iconRes: Int,
        onLongPressedBegin: () -> Unit,
        onLongPressedFinished: () -> Unit,
        onClicked: () -> Unit
    ) : this(
        control,
        state,
        text,
        isEnabled,
        shouldAnimateIcon,
        iconRes,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        onLongPressedBegin,
        onLongPressedFinished,
        onClicked
    )
}
