/*
 * Maps an integer action code to a view model operation, so one invokable class can serve several
 * callbacks. The codes are 0 for logout, 1 for retry and 2 for navigating back, and any other code
 * navigates to the details route.
 */
package mimedex

import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import app.util.NavigationHelper.navigateBack
import app.util.NavigationHelper.navigate as navigateTo
import routes.Route
import routes.RouteArgument

class MimeDexActionLambda(
    private var viewModel: MimeDexViewModel, private var action: Int
) : (() -> Unit) {
    override fun invoke() {
        // Codes are matched exactly, so any unlisted value, including a negative one, falls
        // through to the details navigation.
        when (action) {
            // MimeDexActionLambda(viewModel, 0)
            0 -> viewModel.logout()
            // MimeDexActionLambda(viewModel, 1)
            1 -> viewModel.retry()
            // MimeDexActionLambda(viewModel, 2)
            2 -> navigateBack(viewModel.appNavigator)
            // This is default
            else -> navigateTo(
                viewModel.appNavigator,
                Route.DETAILS.path,
                RouteArgument.DETAILS.value,
                true
            )
        }
    }
}
