/*
 * Wraps one of three actions as a no-argument function chosen by actionId. 0 logs out, 1 navigates
 * to the search screen's route with its apiKey, and any other value, including negatives, pops the
 * back stack.
 */
package app.mapping

import app.navigation5.DriverVehicleSearchScreen
import app.navigation5.NavigationRoute
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel

class SearchViewModelAction(
    private val viewModel: DriverVehicleSearchViewModel,
    private val actionId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (this.actionId) {
            0 -> viewModel.logoutViewModel.logout()
            1 -> NavigationHelper.navigate(viewModel.appNavigator, NavigationRoute.route, DriverVehicleSearchScreen.INSTANCE.apiKey, true, 8)
            else -> NavigationHelper.popBack(viewModel.appNavigator)
        }
    }
}
