/*
 * Builds a new location UI state from the view model's current state value, ignoring the state
 * passed in, and always sets an ApiErrorBanner. When empty is true the location content becomes a
 * MultipleVehicleLocationData with no entries; otherwise the existing content is kept.
 */
package app.location.flow

import app.map.vehiclelocation.ApiErrorBanner
import app.map.vehiclelocation.MultipleVehicleLocationData
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel

class EmptyLocationsUpdate(
    val viewModel: MultipleVehicleLocationViewModel,
    val empty: Boolean,
) : (MultipleVehicleLocationUiState) -> MultipleVehicleLocationUiState {
    override fun invoke(state: MultipleVehicleLocationUiState): MultipleVehicleLocationUiState {
        val current = viewModel.state.value
        return current.copy(
            vehicleLocationContent = if (empty) {
                MultipleVehicleLocationData(emptyList())
            } else {
                current.vehicleLocationContent
            },
            bannerType = ApiErrorBanner(),
        )
    }
}
