/*
 * Supplies fixed default values as a no-argument function: kind 0 yields zero padding, and any
 * other kind yields false.
 */
package vehicle.location.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal class DefaultValueProvider(
    private val kind: Int
) : () -> Any? {

    /**
     * Each shared instance matches one branch of invoke.
     */
    companion object {
        val paddingValues = DefaultValueProvider(0)
        val falseValue = DefaultValueProvider(1)
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> PaddingValues(0.dp)
            else -> false
        }
}
