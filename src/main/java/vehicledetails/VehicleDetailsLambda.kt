package vehicledetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.preview.states.DriverVehicleDetailsScreen as NewDriverVehicleDetailsScreen
import app.preview.states.FleetModeVehicleDetailsScreen as NewFleetModeVehicleDetailsScreen
import vehicle.details.compose.DriverVehicleDetailsScreen
import vehicle.details.compose.FleetModeVehicleDetailsScreen

/**
 * Destination content of the vehicle details screens: index 0 is the driver's, 1 the fleet mode's.
 * The flag picks the new layout or the one with the remote buttons; the back stack entry is not
 * read, the screens take their default view models.
 */
fun VehicleDetailsLambda(
    newVehicleDetailsUiEnabled: Boolean,
    index: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when {
        index == 0 && newVehicleDetailsUiEnabled -> NewDriverVehicleDetailsScreen()
        index == 0 -> DriverVehicleDetailsScreen()
        newVehicleDetailsUiEnabled -> NewFleetModeVehicleDetailsScreen()
        else -> FleetModeVehicleDetailsScreen()
    }
}
