/*
 * Builds the location card for one vehicle: it reverse-geocodes the vehicle's position, picks a
 * driver name by the current user's role, and pushes the card into the view model's state.
 */
package app.vehiclelocation.state

import app.vehiclelocation.state.SetCardContentState as CardItemsBuilder
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.model.user.UserRole

internal suspend fun configCheckedHandler(it: LocationInfo, viewModel: SingleVehicleLocationViewModel) {
    // With no location, the function returns before geocoding, so the state is left untouched.
    val streetAddress = viewModel.getLocationAddressUseCase.reverseGeocodeLocation(it.location?.let { it } ?: return)
    // The driver name is only shown for the matching user role
    val userRole = viewModel.getDriverNameUseCase.userProfileDataCache.userDetails()?.userRole
    // Any role other than DRIVER, or missing user details or role, gives an empty name.
    val driverName = when (userRole) {
        UserRole.DRIVER -> it.driverName
        else -> ""
    }

    viewModel.setState(CardItemsBuilder(viewModel.uiMapper.createCardContent(
        it.vehicleName,
        it.location,
        streetAddress,
        driverName,
        it.lastUpdatedTimeStamp,
        it.movementStatus
    )))
}
