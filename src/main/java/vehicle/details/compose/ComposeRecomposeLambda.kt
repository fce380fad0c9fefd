/*
 * Wraps one composable body in an object whose integer type, fixed at construction, picks what to
 * draw on each call: the info card for 0, a list item for 1, and event-callback content for any
 * other value.
 */
package vehicle.details.compose

import androidx.compose.runtime.Composable
import app.common.ListItemRecomposeLambda
import app.events.EventCallbackContent

internal class ComposeRecomposeLambda(
    private val type: Int,
    private val callback: () -> Unit,
    private val onEvent: (VehicleDetailsEvent) -> Unit,
) : @Composable () -> Unit {

    companion object {
        const val TYPE_FTE_INFO_CARD = 0
        const val TYPE_LIST_ITEM = 1
    }

    // Renders the composable selected by type
    @Composable
    override fun invoke() {
        when (type) {
            TYPE_FTE_INFO_CARD -> {
                FteInfoCard(onEvent, callback)
            }
            TYPE_LIST_ITEM -> {
                // Arguments go callback-first here, the reverse of the other two branches.
                ListItemRecomposeLambda(callback, onEvent)
            }
            else -> {
                EventCallbackContent(onEvent, callback)
            }
        }
    }
}
