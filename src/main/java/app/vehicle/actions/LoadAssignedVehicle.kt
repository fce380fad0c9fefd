/*
 * Refreshes the details screen in a fixed order. Items are first shown as loading, then
 * remote-command polling and newGarsaNexVM polling are cancelled. Only after that is the assigned
 * vehicle fetched.
 */
package app.vehicle.actions

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl
import com.melbevan.weldevex.lib.model.ResultType

/**
 * This class will be responsible for loading in an assigned vehicle
 */
class LoadAssignedVehicle(
    private val viewModel: DriverVehicleDetailsViewModelImpl,
) {
    suspend fun load() {
        viewModel.setItemsToLoading()

        // Polling is stopped before the suspending fetch, so no polling from earlier work keeps
        // running while the result is awaited.
        viewModel.remoteControlButtonsVM.cancelRemoteCommandPolling()
        viewModel.newGarsaNexVM.cancelPollingAndClearState()

        // On Success the fetched vehicle goes to handleVehicleAssignedToDriver. On Error only
        // handleError runs, and it gets the error state.
        when (val currentlyAssignedVehicleResult =
            viewModel.getCurrentlyAssignedVehicleUseCase.trackVehicleModel()) {
            is ResultType.Success -> {
                viewModel.handleVehicleAssignedToDriver(currentlyAssignedVehicleResult.data.vehicle)
            }
            is ResultType.Error -> {
                viewModel.handleError(currentlyAssignedVehicleResult.state)
            }
        }
    }
}
