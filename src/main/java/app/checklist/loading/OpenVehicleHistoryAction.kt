package app.checklist.loading

import app.navigation5.VehicleHistoryScreen
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs

class OpenVehicleHistoryAction(private val viewModel: ProductivityViewModel) : Function0<Unit> {
    override fun invoke() {
        // Starts from default history args and sets only openFromProductivity, telling the history
        // screen it was opened from here.
        NavigationHelper.navigate(
            viewModel.appNavigator,
            VehicleHistoryScreen.toRoute(
                VehicleHistoryArgs.init()
                    .copy(openFromProductivity = true)
            )
        )
    }
}
