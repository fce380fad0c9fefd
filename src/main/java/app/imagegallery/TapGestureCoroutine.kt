/*
 * A suspending pointer-input body that detects taps and passes each double tap to a
 * TapToggleHandler sharing the scale and offset state; it keeps running until its scope is
 * cancelled.
 */
package app.imagegallery

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCoroutine(
    private val pointerScope: PointerInputScope,
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>
) {
    suspend operator fun invoke() {
        pointerScope.detectTapGestures(
            onDoubleTap = TapToggleHandler(scale, offset)
        )
    }
}
