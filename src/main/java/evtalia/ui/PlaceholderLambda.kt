/*
 * One function class stands in for several fixed-result lambdas. The companion holds one shared
 * instance per variant, and callers cast each to the narrower function type they need.
 */
package evtalia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

// Shared no-argument lambdas; the variant selects what invoke() returns.
class PlaceholderLambda(private val variant: Int) : () -> Any {
    /**
     * Variant 0 returns zero padding and 1 returns false. Variants 2 and 3, and any other value
     * such as 4, return Unit.
     */
    override fun invoke(): Any = when (variant) {
        0 -> PaddingValues(0.dp)
        1 -> false
        2 -> {}
        3 -> {}
        else -> {}
    }

    companion object {
        val paddingValues: PlaceholderLambda = PlaceholderLambda(0)
        val returnFalse: PlaceholderLambda = PlaceholderLambda(1)
        val emptyAction: PlaceholderLambda = PlaceholderLambda(2)
        val noopAction: PlaceholderLambda = PlaceholderLambda(3)
        val noopRefresh: PlaceholderLambda = PlaceholderLambda(4)
    }
}
