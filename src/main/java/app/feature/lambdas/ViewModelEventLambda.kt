/*
 * Callback that sends the view model one event, chosen by a fixed integer code.
 */
package app.feature.lambdas

import app.map.vehiclelocation.CameraResetEvent
import app.map.vehiclelocation.HideSearch
import app.map.vehiclelocation.MarkerDismissEvent
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel

class ViewModelEventLambda(
    private val viewModel: MultipleVehicleLocationViewModel,
    private val eventType: Int,
) : () -> Unit {
    override fun invoke() {
        // Codes 0, 1 and 2 pick hide-search, marker dismiss and camera reset; any other code, such
        // as 5, falls back to HideSearch(true).
        when (eventType) {
            0 -> viewModel.onEvent(HideSearch(true))
            1 -> viewModel.onEvent(MarkerDismissEvent)
            2 -> viewModel.onEvent(CameraResetEvent)
            else -> viewModel.onEvent(HideSearch(true))
        }
    }
}
