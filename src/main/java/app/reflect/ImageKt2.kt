package app.reflect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Loading skeletons under the name the list screens call them by.
 */
object ImageKt2 {
    /** A loading skeleton, as [Placeholder]. */
    @Composable
    fun SkeletonBox(modifier: Modifier, shape: Shape) = Placeholder(modifier, shape)
}
