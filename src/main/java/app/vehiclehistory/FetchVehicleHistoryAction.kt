package app.vehiclehistory

import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel

class FetchVehicleHistoryAction(private val viewModel: VehicleHistoryViewModel) {
    suspend operator fun invoke() {
        // Fetches through the history use case and passes the result on unchanged.
        val result = viewModel.vehicleHistoryUseCase(null)
        viewModel.handleVehicleHistoryResult(result)
    }
}
