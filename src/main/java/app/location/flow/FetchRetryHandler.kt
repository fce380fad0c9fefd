/*
 * A suspend flow-error handler that ignores both the collector and the cause and starts a new
 * vehicle location fetch on the view model it holds.
 */
package app.location.flow

import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import kotlinx.coroutines.flow.FlowCollector

class FetchRetryHandler(
    val viewModel: BaseViewModel<*, *>,
    val kind: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    constructor(viewModel: SingleVehicleLocationViewModel) : this(viewModel, 1)

    override suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // Kind 0 expects a MultipleVehicleLocationViewModel and any other value a
        // SingleVehicleLocationViewModel; a mismatched view model fails the cast with
        // ClassCastException.
        when (kind) {
            0 -> (viewModel as MultipleVehicleLocationViewModel).fetchVehicleLocations()
            else -> (viewModel as SingleVehicleLocationViewModel).fetchVehicleLocations()
        }
    }
}
