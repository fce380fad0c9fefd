/*
 * Fetches locations for a vehicle from the given source and updates the view model's location
 * card.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.NewVehicleLocationItemViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class VehicleLocationLoader(
    private val viewModel: NewVehicleLocationItemViewModel,
    private val vehicle: Vehicle,
    private val locationSource: String
) {
    suspend fun load() {
        when (
            val response = viewModel.locationRepository.fetchLocationsByArea(
                vehicle.id,
                locationSource
            )
        ) {
            is ResultType.Success -> {
                val locationDetails = response.data
                // Only the first location is shown; an empty list passes null, and an error clears
                // the card through updateLocationCardWithNull.
                viewModel.updateLocationCard(locationDetails.locationInfoList.firstOrNull())
            }
            is ResultType.Error -> viewModel.updateLocationCardWithNull()
        }
    }
}
