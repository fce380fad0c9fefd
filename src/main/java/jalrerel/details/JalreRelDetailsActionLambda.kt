package jalrerel.details

import jalrerel.details2.EmptyViewTarget
import app.util.NavigationHelper
import app.navigation5.NavigationRoute
import app.navigation5.JalreRelNav
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel

// Shared callback for the JalreRel details screen; the action index picks what it does.
class JalreRelDetailsActionLambda(val viewModel: JalreRelDetailsViewModel, val action: Int) : () -> Unit {
    override fun invoke() {
        // Indices 0 and 1 both send EmptyViewTarget. Any index outside 0..4 falls to the else
        // branch, which navigates to the login route, popping the details screen.
        when (action) {
            0 -> {
                viewModel.onEvent(EmptyViewTarget.INSTANCE)
            }
            1 -> {
                viewModel.onEvent(EmptyViewTarget.INSTANCE)
            }
            2 -> {
                viewModel.logout()
            }
            3 -> {
                viewModel.retry()
            }
            4 -> {
                NavigationHelper.navigateBack(viewModel.appNavigator)
            }
            else -> {
                NavigationHelper.navigateAndPopUpTo(
                    viewModel.appNavigator,
                    NavigationRoute.route,
                    JalreRelNav.route.apiKey,
                    true,
                    8
                )
            }
        }
    }
}
