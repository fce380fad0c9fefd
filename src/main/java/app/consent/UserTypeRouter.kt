/*
 * Asks the view model's session use case for the user's role and vehicle association, then either
 * navigates to the matching screen or reports an error through the view model. Each navigating
 * branch pops the back stack up to and including the consent options screen, so pressing back
 * cannot return to it.
 */
package app.consent

import app.session.ErrorEvent2
import app.session.FleetManagerState
import app.session.NavigateToProductivity
import app.session.NavigateToVehicleDetails
import app.session.NoVehicleState
import app.session.UnknownRoleState
import app.util.navigateTo
import app.navigation5.ConsentOptionsScreen
import app.navigation5.DriverVehicleDetailsScreen
import app.navigation5.FleetManagerOverviewScreen
import app.navigation5.ProductivityScreen
import app.navigation5.VehicleHistoryScreen
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs

// ── Routes the user to the correct screen based on their role & vehicle association ──
class UserTypeRouter(
  private val viewModel: ConsentOptionsViewModel,
) {

  suspend fun navigate() {
    // Three results are matched as single objects by equality and the rest by type, so only
    // ErrorEvent2 exposes data, its state.
    when (val result = viewModel.userTypeAndAssociationCheckUseCase.initializeSession()) {
      FleetManagerState ->
        viewModel.appNavigator.navigateTo(
          route = FleetManagerOverviewScreen.INSTANCE.route,
          popUpToRoute = ConsentOptionsScreen.INSTANCE.route,
          inclusive = true,
        )
      is NavigateToProductivity ->
        viewModel.appNavigator.navigateTo(
          route = ProductivityScreen.route,
          popUpToRoute = ConsentOptionsScreen.INSTANCE.route,
          inclusive = true,
        )
      is NavigateToVehicleDetails ->
        viewModel.appNavigator.navigateTo(
          route = DriverVehicleDetailsScreen.INSTANCE.route,
          popUpToRoute = ConsentOptionsScreen.INSTANCE.route,
          inclusive = true,
        )
      // A driver with no vehicle goes to vehicle history, built from default args with only
      // comingFromSplash set to true.
      NoVehicleState ->
        viewModel.appNavigator.navigateTo(
          route = VehicleHistoryScreen.toRoute(VehicleHistoryArgs.init().copy(comingFromSplash = true)),
          popUpToRoute = ConsentOptionsScreen.INSTANCE.route,
          inclusive = true,
        )
      // This branch and the next do not navigate, so the consent screen stays on the back stack.
      UnknownRoleState -> // unrecognised role — show a network error (wrong-role case)
        viewModel.handleError(ErrorState.NetworkError(ApiErrorCode.WRONG_ROLE))
      is ErrorEvent2 -> viewModel.handleError(result.state)  // check failed — surface the error to the user
    }
  }
}
