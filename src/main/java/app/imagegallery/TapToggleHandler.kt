/*
 * A double-tap handler that toggles zoom between 1x and 2x and ignores where the tap landed.
 */
package app.imagegallery

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class TapToggleHandler(
    private val scale: MutableFloatState,
    private val offsetState: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) {
        // This is an exact comparison, so any scale other than 1, such as 1.5, goes back to 1 and
        // clears the pan offset.
        if (scale.floatValue == 1f) {
            scale.floatValue = 2f
        } else {
            scale.floatValue = 1f
            offsetState.value = Offset.Zero
        }
    }
}
