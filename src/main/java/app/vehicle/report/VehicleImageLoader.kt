/*
 * Fetches the vehicle image by ID into the header view model's UI state; failures are only logged
 * and leave the state as it was.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDetailsHeaderViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import kotlinx.coroutines.flow.update
import logging.AppLog

class VehicleImageLoader(
    private val viewModel: VehicleDetailsHeaderViewModel,
    private val vehicleId: String
) {
    suspend fun invoke() {
        when (
            val result = viewModel.vehicleDetailsRepository.getVehicleImage(vehicleId)
        ) {
            is ResultType.Success -> {
                val image = result.data
                viewModel._uiState.update {
                    // Success always switches the state to Content, whatever variant it held
                    // before, keeping the other data fields.
                    UiState.Content(viewModel._uiState.value.data.copy(image = image))
                }
            }
            is ResultType.Error -> AppLog.logger.error()
        }
    }
}
