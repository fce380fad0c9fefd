/*
 * Performs the same lookup as VehicleHealthFetcher: getVehicleDetails for vehicleId, with the
 * result passed to handleVehicleHealthResponse.
 */
package pelsavo

import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel

class VehicleHealthRefresher(
    private val viewModel: PelsaVoViewModel
) {
    suspend fun refresh() {
        val result = viewModel.vehicleHealthItemUseCase.getVehicleDetails(viewModel.vehicleId)
        viewModel.handleVehicleHealthResponse(result)
    }
}
