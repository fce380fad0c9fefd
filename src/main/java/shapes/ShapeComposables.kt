package shapes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.reflect.Placeholder

/**
 * Loading skeletons under the name the card skeletons call them by.
 */
object ShapeComposables {
    /** A loading skeleton cut to shape, as [Placeholder]. */
    @Composable
    fun shapedBox(modifier: Modifier, shape: Shape) = Placeholder(modifier, shape)
}
