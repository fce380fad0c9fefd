/*
 * Maps a fixed action id to one vehicle history screen action when invoked as a callback.
 */
package app.vehiclehistory

import app.navigation5.NavigationRoute
import app.navigation5.VehicleHistoryScreen
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel

class VehicleHistoryClickAction(private val viewModel: VehicleHistoryViewModel, private val actionId: Int): () -> Unit {
    override operator fun invoke() {
        // Ids 0 to 2 reload the state from the stored args, log out, or go back. Any other id,
        // such as 3 or -1, navigates to NavigationRoute.route and pops up to the vehicle history
        // route.
        when(actionId) {
            0 -> viewModel.initState(viewModel.vehicleHistoryArgs)
            1 -> viewModel.logout()
            2 -> NavigationHelper.navigateBack(viewModel.appNavigator)
            else -> NavigationHelper.navigateAndPopUpTo(viewModel.appNavigator, NavigationRoute.route, VehicleHistoryScreen.apiKey, true, 8)
        }
    }

}
