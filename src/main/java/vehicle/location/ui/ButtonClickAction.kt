package vehicle.location.ui

import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import app.vehiclelocation.state.CardClickEvent
import app.vehiclelocation.state.MapClickEvent
import app.navigation5.NavigationRoute
import app.navigation5.SingleVehicleLocationScreen
import app.util.NavigationHelper

internal class ButtonClickAction(
    private val viewModel: SingleVehicleLocationViewModel,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        // 0 sends a map click, 1 a card click, 2 navigates up, and 3 opens the login screen in place
        // of the vehicle location screen; any other code navigates back.
        when (action) {
            0 -> viewModel.onEvent(MapClickEvent)
            1 -> viewModel.onEvent(CardClickEvent)
            2 -> viewModel.navigateUp()
            // The cast throws if the screen's endpoint is not a String.
            3 -> NavigationHelper.navigate(
                viewModel.appNavigator,
                NavigationRoute.route,
                SingleVehicleLocationScreen.endpoint as String,
                true,
                8,
            )
            else -> NavigationHelper.navigateBack(viewModel.appNavigator)
        }
    }
}
