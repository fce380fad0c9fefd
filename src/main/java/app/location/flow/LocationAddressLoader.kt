/*
 * Turns a selected vehicle's location into display text and stores it in the view model state.
 */
package app.location.flow

import app.lambdas.SwitchLambda
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.MultipleLocationInfo
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel

class LocationAddressLoader(
    val viewModel: MultipleVehicleLocationViewModel,
    val locationInfo: MultipleLocationInfo,
) {
    suspend fun load() {
        // Reverse geocoding runs first because its address, together with the raw location, is
        // what the UI mapper turns into text.
        val address = viewModel.getLocationAddressUseCase.reverseGeocodeLocation(locationInfo.location)
        val text = viewModel.uiMapper.resolveLocationText(address, locationInfo.location)
        viewModel.setState(SwitchLambda(26, viewModel, text))
    }
}
