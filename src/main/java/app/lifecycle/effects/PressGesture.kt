package app.lifecycle.effects

import androidx.compose.foundation.Indication
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Reports the start of a press with its position and the end of it, released or cancelled,
 * showing [indication] while pressed. A disabled modifier reports nothing.
 */
fun Modifier.pressGesture(
    onPressed: (Offset) -> Unit,
    onReleased: () -> Unit,
    indication: Indication? = null,
    enabled: Boolean = true,
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // The gesture outlives recompositions, so it reads the latest callbacks.
    val currentOnPressed by rememberUpdatedState(onPressed)
    val currentOnReleased by rememberUpdatedState(onReleased)
    indication(interactionSource, indication).pointerInput(enabled) {
        if (enabled) {
            detectTapGestures(onPress = { offset ->
                val press = PressInteraction.Press(offset)
                interactionSource.emit(press)
                currentOnPressed(offset)
                val released = tryAwaitRelease()
                interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                currentOnReleased()
            })
        }
    }
}
