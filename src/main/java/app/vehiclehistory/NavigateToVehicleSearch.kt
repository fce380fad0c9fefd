/*
 * Serves as a no-argument callback that opens the driver vehicle search screen from vehicle
 * history. It copies two origin flags from the current UI state into the search arguments, encodes
 * them as JSON in the route, and pops back to the vehicle history route. It passes true where
 * NavigateToVehicleSearchAlt passes false.
 */
package app.vehiclehistory

import app.navigation5.DriverVehicleSearchScreen
import app.navigation5.VehicleHistoryScreen
import app.util.AppUtils
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.association.vehiclehistory.model.VehicleHistoryUiState
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.lib.model.navigation.VehicleSearchArgs

class NavigateToVehicleSearch(private val viewModel: VehicleHistoryViewModel):  () -> Unit {
    override operator fun invoke() {
        // Both flags come from the current state cast to VehicleHistoryUiState, which throws if
        // the state data is of another type. All other arguments keep the values from init().
        val vehicleSearchArgs =
                VehicleSearchArgs.init().copy(
                        comingFromSplash = (viewModel.currentState.data as VehicleHistoryUiState).isComingFromSplash,
                        comingFromVehicleHealth = (viewModel.currentState.data as VehicleHistoryUiState).isComingFromVehicleHealth
                )
        // The JSON arguments are appended under the key DRIVER_SEARCH_VEHICLES_SCREEN, and the
        // vehicle history route is the pop-up target.
        NavigationHelper.navigateAndPopUpTo(
            viewModel.appNavigator,
            AppUtils.appendPathParams(DriverVehicleSearchScreen.INSTANCE.apiKey, "DRIVER_SEARCH_VEHICLES_SCREEN" to AppUtils.toJsonString(vehicleSearchArgs)),
            VehicleHistoryScreen.apiKey, true, 8
        )
    }
}
