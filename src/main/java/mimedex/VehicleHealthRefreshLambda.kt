/*
 * Runs the same fetch-and-handle sequence as VehicleHealthFetchLambda, reading the vehicle id from
 * the view model when invoked.
 */
package mimedex

import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import kotlinx.coroutines.CoroutineScope

class VehicleHealthRefreshLambda(
    private var viewModel: MimeDexViewModel
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleVehicleHealthResponse(
            viewModel.vehicleHealthItemUseCase.getVehicleDetails(viewModel.vehicleId)
        )
    }
}
