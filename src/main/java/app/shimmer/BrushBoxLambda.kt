/*
 * Draws an empty box painted in the captured shape with the brush passed on each call, so its size
 * comes only from the captured modifier.
 */
package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

// (Brush) -> Unit
class BrushBoxLambda(private val modifier: Modifier, private val shape: Shape) {
    @Composable
    operator fun invoke(brush: Brush) {
        Box(modifier.background(brush, shape))
    }
}
