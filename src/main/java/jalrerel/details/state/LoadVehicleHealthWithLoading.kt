/*
 * Sets loading without touching the error state, then fetches vehicle details for the view model's
 * vehicle id and passes the result to its response handler.
 */
package jalrerel.details.state

import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel

class LoadVehicleHealthWithLoading(private val viewModel: JalreRelDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.setState(SetLoadingState)
        val vehicleHealthUseCaseResult = viewModel.vehicleHealthItemUseCase.getVehicleDetails(viewModel.vehicleId)
        viewModel.handleVehicleHealthResponse(vehicleHealthUseCaseResult)
    }
}
