/*
 * Turns pan gesture callbacks into two Compose flags: panActive follows whether a pan is in
 * progress, and panStopped is cleared whenever a pan begins or continues.
 */
package app.map

import androidx.compose.runtime.MutableState
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PanListener

class GesturePanListener(
    private val panActive: MutableState<Boolean>,
    private val panStopped: MutableState<Boolean>,
    private val variant: Int,
) : PanListener {
    override fun onPan(state: GestureState, origin: Point2D, translation: Point2D, velocity: Double) {
        // Every variant value runs the same steps: BEGIN and UPDATE count as active, and any other
        // gesture state sets panActive to false.
        when (variant) {
            0 -> {
                val active = state == GestureState.BEGIN || state == GestureState.UPDATE
                panActive.value = active
                if (active) {
                    // This listener only resets panStopped to false; it never sets it to true.
                    panStopped.value = false
                }
            }
            else -> {
                val active = state == GestureState.BEGIN || state == GestureState.UPDATE
                panActive.value = active
                if (active) {
                    panStopped.value = false
                }
            }
        }
    }
}
