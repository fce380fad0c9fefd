/*
 * Loads vehicle health data for a VIN and updates the health items view model's states from the
 * vehicle info and subscription type.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

class VehicleHealthLoader(
    private val viewModel: VehicleHealthItemsViewModel,
    private val vin: String,
    private val subscriptionType: SubscriptionType
) {
    suspend fun invoke() {
        when (
            val vehicleHealthData =
                viewModel.vehicleDetailsRepository.getVehicleHealth(vin)
        ) {
            is ResultType.Success -> (vehicleHealthData.data.vehicleInfo).let { details ->
                viewModel.updateStates(
                    vin,
                    details,
                    subscriptionType
                )
            }

            is ResultType.Error -> {
                // On error only the VIN is passed, so the states are updated without vehicle
                // details or subscription type.
                viewModel.updateStates(vin)
            }
        }
    }
}
