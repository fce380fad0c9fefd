/*
 * Wraps one call to the view model's initState with the arguments fixed at construction, so it can
 * be invoked later as a suspending action.
 */
package app.vehiclehistory

import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs

class InitializeStateAction(private val viewModel: VehicleHistoryViewModel, val args: VehicleHistoryArgs) {
    suspend operator fun invoke() {
        viewModel.initState(args)
    }
}
