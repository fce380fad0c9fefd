/*
 * Clears any error and sets loading, then fetches vehicle details for the view model's vehicle id
 * and passes the result to the view model's response handler.
 */
package jalrerel.details.state

import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel

internal class LoadVehicleHealthClearingError(private val viewModel: JalreRelDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.setState(ClearErrorState)
        val vehicleHealthUseCaseResult =
            viewModel.vehicleHealthItemUseCase.getVehicleDetails(viewModel.vehicleId)
        viewModel.handleVehicleHealthResponse(vehicleHealthUseCaseResult)
    }
}
