package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import app.navigation5.NavigationRoute
import app.navigation5.RouteKeys
import logout.LogoutEvent
import util.navigate
import util.navigateBack

/** A logout of the fleet chargers screen leads to the login. */
internal fun onLogoutAction(viewModel: FleetChargersViewModel, action: LogoutEvent) {
    viewModel.appNavigator.navigate(NavigationRoute.Login, RouteKeys.Main, inclusive = true)
}

/** The charging state reaches both tabs of the fleet chargers screen. */
internal fun onCalmeLioStateChanged(viewModel: FleetChargersViewModel, state: CylaTiaUiState) {
    viewModel.setState(FleetChargersStateMapper(state))
}

/** The charging view model's navigation event leaves the fleet chargers screen. */
internal fun onNavigate(viewModel: FleetChargersViewModel, destination: CalmeLioNavigationEvent) {
    viewModel.appNavigator.navigateBack()
}
