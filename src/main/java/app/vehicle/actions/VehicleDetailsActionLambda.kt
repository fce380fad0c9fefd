/*
 * Runs one DriverVehicleDetailsViewModelImpl action, chosen by kind, each time the lambda is
 * invoked.
 */
package app.vehicle.actions

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl

class VehicleDetailsActionLambda(val viewModel: DriverVehicleDetailsViewModelImpl, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, 1 or 2, negatives included, falls through to logout.
        when (kind) {
            0 -> viewModel.navigateToVehicleHistory()
            1 -> viewModel.resetRemoteState()
            2 -> viewModel.reloadScreen()
            else -> viewModel.logout()
        }
    }
}
