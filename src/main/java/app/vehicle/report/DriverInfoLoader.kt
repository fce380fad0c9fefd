/*
 * Fetches driver info for a VIN and updates the driver info view, substituting localized text when
 * no driver is assigned or the fetch fails.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDriverInfoItemViewModel
import com.melbevan.weldevex.lib.model.ResultType
import app.resources.StringResources

class DriverInfoLoader(
    private val viewModel: VehicleDriverInfoItemViewModel,
    private val vin: String
) {
    suspend fun invoke() {
        when (
            val driverInfo = viewModel.vehicleDetailsRepository.getDriverInfo(vin)
        ) {
            is ResultType.Success -> {
                val (driverName, activationDate) = driverInfo.data

                // A blank or whitespace-only name falls back to the no-driver text; the activation
                // date is passed through unchanged.
                viewModel.updateDriverInfoView(
                    if (driverName.isNotBlank()) driverName else viewModel.resourceProvider.getString(StringResources.no_driver_assigned),
                    activationDate
                )
            }
            is ResultType.Error -> {
                // On error only the message is passed, with no activation date.
                viewModel.updateDriverInfoView(viewModel.resourceProvider.getString(StringResources.could_not_fetch_data))
            }
        }
    }
}
