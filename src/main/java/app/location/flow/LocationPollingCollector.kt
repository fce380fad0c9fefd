/*
 * Runs location polling as a flow and feeds each emitted value into VehicleLocationCollector.
 */
package app.location.flow

import app.location.PollingLauncher
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LocationPollingCollector(
    val viewModel: MultipleVehicleLocationViewModel,
) {
    suspend fun collect() {
        val locationPollingUseCase = viewModel.locationPollingUseCase
        val flow = kotlinx.coroutines.flow.flow(
            PollingLauncher(locationPollingUseCase, null, null),
        ).catch { FetchRetryHandler(viewModel, 0)(this, it) }
            .flowOn(viewModel.coroutineDispatchersProvider.backgroundDispatcher.value)
        flow.collect(VehicleLocationCollector(viewModel))
    }
}
