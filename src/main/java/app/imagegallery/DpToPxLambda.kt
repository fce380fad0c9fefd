/*
 * Returns 100 dp in pixels for the captured density on every invoke, whatever kind is.
 */
package app.imagegallery

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DpToPxLambda(private val kind: Int, private val density: Density) : () -> Float {
    override fun invoke(): Float = when (kind) {
        0 -> with(density) { 100.dp.toPx() }
        else -> with(density) { 100.dp.toPx() }
    }
}
