/*
 * Fetches details for the view model's current vehicle id through its use case, then passes the
 * result to handleVehicleHealthResponse.
 */
package mimedex

import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import kotlinx.coroutines.CoroutineScope

class VehicleHealthFetchLambda(
    private var viewModel: MimeDexViewModel
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleVehicleHealthResponse(
                viewModel.vehicleHealthItemUseCase.getVehicleDetails(viewModel.vehicleId)
        )
    }
}
