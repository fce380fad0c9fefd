/*
 * Forwards Android lifecycle events to the vehicle location view model as screen events, run as a
 * suspend block.
 */
package vehicle.location.ui

import androidx.lifecycle.Lifecycle
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import kotlinx.coroutines.CoroutineScope
import app.vehiclelocation.state.ResumeEvent
import app.vehiclelocation.state.StopEvent

internal class LifecycleEventHandler(
    private val event: Lifecycle.Event,
    private val viewModel: SingleVehicleLocationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only ON_RESUME and ON_STOP are mapped, to ResumeEvent and StopEvent; every other
        // lifecycle event passes through without effect.
        when {
            event == Lifecycle.Event.ON_RESUME -> viewModel.onEvent(ResumeEvent)
            event == Lifecycle.Event.ON_STOP -> viewModel.onEvent(StopEvent)
        }
    }
}
