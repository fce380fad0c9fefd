/*
 * Maps an integer kind to one view-model call when invoked as a no-argument callback. Kinds 0 to 5
 * send fixed events, and any other kind refreshes.
 */
package charging.ui

import app.calmelio.CloseEvent
import app.calmelio.NavigateEvent
import app.calmelio.OpenChargerEvent
import app.calmelio.OpenHistoryEvent
import app.calmelio.ToggleEvent
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel

internal class ChargerEventLambda(
    private val viewModel: DriverCylaTiaViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onEvent(OpenChargerEvent)
            1 -> viewModel.onEvent(NavigateEvent())
            // Kinds 2 and 3 both send ToggleEvent.
            2 -> viewModel.onEvent(ToggleEvent)
            3 -> viewModel.onEvent(ToggleEvent)
            4 -> viewModel.onEvent(OpenHistoryEvent)
            5 -> viewModel.onEvent(CloseEvent)
            else -> viewModel.onRefresh()
        }
    }
}
