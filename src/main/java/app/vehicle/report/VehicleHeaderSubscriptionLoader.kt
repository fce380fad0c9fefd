/*
 * Fetches subscription support info into the header view model's UI state data.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDetailsHeaderViewModel
import kotlinx.coroutines.flow.update

class VehicleHeaderSubscriptionLoader(
    private val viewModel: VehicleDetailsHeaderViewModel
) {
    suspend fun invoke() {
        val subscriptionSupport = viewModel.subscriptionSupportUseCase.fetchSupportInfo()
        viewModel._uiState.update {
            // The outer copy keeps the current UiState variant and other data fields, replacing
            // only subscriptionSupportInfo.
            viewModel._uiState.value.copy(
                viewModel._uiState.value.data.copy(subscriptionSupportInfo = subscriptionSupport)
            )
        }
    }
}
