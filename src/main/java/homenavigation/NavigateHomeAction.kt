package homenavigation

import app.navigation5.DriverVehicleDetailsScreen
import app.navigation5.DriverVehicleSearchScreen
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import util.navigate

/**
 * Opens the vehicle health screen once a vehicle is associated. When the search was opened from
 * that screen, the old health screen is replaced as well; otherwise only the search is. The
 * actionId is kept as the view model passes it.
 */
class NavigateHomeAction(
    @Suppress("unused") private val actionId: Int,
    private val comingFromVehicleHealth: Boolean,
    private val viewModel: DriverVehicleSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        val popUpToRoute = if (comingFromVehicleHealth) {
            DriverVehicleDetailsScreen.INSTANCE.route
        } else {
            DriverVehicleSearchScreen.INSTANCE.endpoint as String
        }
        viewModel.appNavigator.navigate(DriverVehicleDetailsScreen.INSTANCE.route, popUpToRoute, inclusive = true)
    }
}
