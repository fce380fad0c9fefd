package argsnavigation

import app.navigation5.DriverMiteNexScreen
import app.navigation5.VinScannerScreen
import app.util.AppUtils
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import util.navigate

/**
 * Opens a screen of the vehicle search, with its arguments in the route; actionId picks it: 22 the
 * vehicle filter (args a MiteNexArgs), any other the VIN scanner (args a VinScannerArgs).
 */
class NavigateWithArgsAction(
    private val actionId: Int,
    private val viewModel: DriverVehicleSearchViewModel,
    private val args: Any,
) : () -> Unit {
    override fun invoke() {
        val route = when (actionId) {
            22 -> AppUtils.buildRoute(
                DriverMiteNexScreen.INSTANCE.apiKey,
                "KEY_DRIVER_FILTER_VEHICLES_ARGS" to AppUtils.toJson(args as MiteNexArgs),
            )
            else -> VinScannerScreen.toRoute(args as VinScannerArgs)
        }
        viewModel.appNavigator.navigate(route, singleTop = true)
    }
}
