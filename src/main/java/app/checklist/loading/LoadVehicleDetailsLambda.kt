/*
 * Fetches the currently assigned vehicle and passes the response to the view model. The refresh
 * indicator stops only after that handling returns.
 */
package app.checklist.loading

import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel

class LoadVehicleDetailsLambda(private val viewModel: ProductivityViewModel) {
    suspend operator fun invoke() {
        val vehicleDetailsResponse =
            viewModel.getCurrentlyAssignedVehicleUseCase.trackVehicleModel()
        viewModel.handleVehicleDetailsResponse(vehicleDetailsResponse)
        viewModel.setState(ProductivityStateReducer.STOP_REFRESHING)
    }
}
