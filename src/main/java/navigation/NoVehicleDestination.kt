package navigation

import app.navigation5.VehicleHistoryScreen
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs

/**
 * Where a driver without a vehicle goes after login: the vehicle history screen, told that it was
 * opened from the splash (as UserTypeRouter does for NoVehicleState).
 */
object NoVehicleDestination {
    val route: String
        get() = VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init().copy(comingFromSplash = true))
}
