/*
 * Maps one lifecycle event onto the view model: ON_RESUME sends ResumeEvent, ON_STOP sends
 * StopEvent, and any other event sends nothing.
 */
package app.feature.lambdas

import androidx.lifecycle.Lifecycle
import app.map.vehiclelocation.ResumeEvent
import app.map.vehiclelocation.StopEvent
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel

class LifecycleEventHandler(
    private val lifecycleEvent: Lifecycle.Event,
    private val viewModel: MultipleVehicleLocationViewModel
) {
    suspend operator fun invoke() {
        // The two checks never both match, so at most one event goes out per call.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) viewModel.onEvent(ResumeEvent)
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) viewModel.onEvent(StopEvent)
    }
}
