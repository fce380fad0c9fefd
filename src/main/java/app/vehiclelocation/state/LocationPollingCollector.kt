/*
 * Polls the vehicle's location and hands each result to the view model, suspending for as long as
 * the flow keeps emitting.
 */
package app.vehiclelocation.state

import app.location.flow.FetchRetryHandler
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun collectLocationPolling(viewModel: SingleVehicleLocationViewModel) {
    // flowOn moves polling and the catch handler onto the background dispatcher, while collection
    // stays on the caller's context.
    viewModel.locationPollingUseCase(
        viewModel.vehicleLocationArgs?.vehicleId,
        viewModel.vehicleLocationArgs?.segmentId)
            .catch(FetchRetryHandler(viewModel))
            .flowOn(viewModel.coroutineDispatchersProvider.backgroundDispatcher.value)
            .collect(VehicleLocationFlowCollector(viewModel))
}
