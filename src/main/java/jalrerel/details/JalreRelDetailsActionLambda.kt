package jalrerel.details

import jalrerel.details2.EmptyViewTarget
import app.util.NavigationHelper
import app.navigation5.NavigationRoute
import app.navigation5.RouteHolder
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel

// Shared callback for the JalreRel details screen; the action index picks what it does.
class JalreRelDetailsActionLambda(val viewModel: JalreRelDetailsViewModel, val action: Int) : () -> Unit {
    override fun invoke() {
        // Indices 0 and 1 both send EmptyViewTarget. Any index outside 0..4 falls to the else
        // branch, which navigates to the Target route with the default route holder.
        when (action) {
            0 -> {
                viewModel.onEvent(EmptyViewTarget)
            }
            1 -> {
                viewModel.onEvent(EmptyViewTarget)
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
                NavigationHelper.navigateTo(
                    viewModel.appNavigator,
                    NavigationRoute.Target.route,
                    RouteHolder.DEFAULT.value as String,
                    true,
                    8
                )
            }
        }
    }
}
