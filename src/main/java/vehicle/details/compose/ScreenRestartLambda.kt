/*
 * Holds the arguments for one ItemShimmer call so it can be redrawn later.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Redraws ItemShimmer from the captured weight and label.
 */
class ScreenRestartLambda(
    private val changedFlags: Int,
    private val label: String,
    private val weight: Float,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // weight becomes the height in dp, so 48f draws a 48.dp shimmer.
        ItemShimmer(
            height = weight.dp,
            itemShimmerTestTag = label,
        )
    }
}
