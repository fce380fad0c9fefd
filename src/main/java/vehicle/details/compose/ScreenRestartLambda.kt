@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vehicle.details.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart block that redraws ItemShimmer from the captured weight and label, ignoring the incoming
 * int.
 */
class ScreenRestartLambda(
    private val changedFlags: Int,
    private val label: String,
    private val weight: Float,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        ItemShimmer(
            atom = weight,
            label = label,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
