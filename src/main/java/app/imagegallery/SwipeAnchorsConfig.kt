package app.imagegallery

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import app.ui.components.PagerAnchor

/**
 * Joint handler for swipe anchors.
 * [mode] 0 — positional threshold: half of the given distance.
 * Other [mode] — sets up anchors at Start (-400), Middle (0), End (+400).
 */
class SwipeAnchorsConfig(
    private val mode: Int
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any): Any = when (mode) {
        // For example, 400 gives 200; a non-Number argument throws ClassCastException.
        0 -> (value as Number).toFloat() * 0.5f
        else -> {
            (value as DraggableAnchorsConfig<PagerAnchor>).apply {
                PagerAnchor.Start at -400f
                PagerAnchor.Middle at 0f
                PagerAnchor.End at 400f
            }
            // Anchors are set on the receiver in place; the result is only Unit.
            Unit
        }
    }

    companion object {
        /**
         * Mode 0 computes the positional threshold.
         */
        val ANCHORS_CONFIG = SwipeAnchorsConfig(0)
    }
}
