/*
 * Supplies the offset for an offset modifier from the anchored drag position, horizontal for axis
 * 0 and vertical for any other value, rounded to whole pixels; the density argument is not used.
 */
package app.imagegallery

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SwipeOffsetModifier(
    private val axis: Int,
    private val anchoredState: AnchoredDraggableState<*>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = when (axis) {
        0 -> IntOffset(anchoredState.offset.roundToInt(), 0)
        else -> IntOffset(0, anchoredState.requireOffset().roundToInt())
    }
}
