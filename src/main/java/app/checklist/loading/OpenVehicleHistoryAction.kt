package app.checklist.loading

import app.navigation5.VehicleHistoryScreen
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs

class OpenVehicleHistoryAction(private val viewModel: ProductivityViewModel) : Function0<Unit> {
    override fun invoke() {
        // Starts from default history args and clears comingFromVehicleHealth, as the view model's
        // navigateToVehicleHistory does: the history screen was not opened from vehicle health.
        NavigationHelper.navigate(
            viewModel.appNavigator,
            VehicleHistoryScreen.toRoute(
                VehicleHistoryArgs.init()
                    .copy(comingFromVehicleHealth = false)
            )
        )
    }
}
