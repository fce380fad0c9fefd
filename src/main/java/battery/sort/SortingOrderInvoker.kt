/*
 * Zero-argument callback that passes a fixed sorting order to onSortingOrderSelected: order 0
 * selects HIGH_TO_LOW, and every other value, such as 1 or -1, selects LOW_TO_HIGH.
 */
package battery.sort

import app.battery.status.SwitchLambda
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder

internal class SortingOrderInvoker(
    onSortingOrderSelected: SwitchLambda,
    private val order: Int
) : Function0<Unit> {
    /**
     * Wraps the SwitchLambda in a plain function type so that invoke can call it with a
     * SortingOrder.
     */
    private val onSortingOrderSelected: (SortingOrder) -> Unit = { onSortingOrderSelected(it) }

    override fun invoke() {
        onSortingOrderSelected(
            when (order) {
                0 -> SortingOrder.HIGH_TO_LOW
                else -> SortingOrder.LOW_TO_HIGH
            }
        )
    }
}
