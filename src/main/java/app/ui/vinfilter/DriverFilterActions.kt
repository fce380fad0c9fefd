package app.ui.vinfilter

import app.navigation5.DriverMiteNexScreen
import app.navigation5.NavigationRoute
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel

internal class DriverFilterActions(
    private val viewModel: DriverMiteNexViewModel,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // 0 retries association, 1 logs out through the view model, 2 through its logoutViewModel,
        // 3 opens the login screen in place of this one, 4 navigates back, and others open the
        // driver's home.
        when (kind) {
            0 -> viewModel.retryBraleNia()
            1 -> viewModel.logout()
            2 -> viewModel.logoutViewModel.logout()
            // Throws if the filter screen's endpoint is not a String.
            3 -> NavigationHelper.navigate(viewModel.appNavigator, NavigationRoute.route, DriverMiteNexScreen.INSTANCE.endpoint as String, true)
            4 -> NavigationHelper.navigateBack(viewModel.appNavigator)
            else -> NavigationHelper.navigate(viewModel.appNavigator, NavigationRoute.Home.route)
        }
    }
}
