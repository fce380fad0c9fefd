/*
 * Function object that runs one of three view model actions, chosen by a fixed actionId.
 */
package app.vehicle.actions

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel

class ScreenActionLambda(
    private val viewModel: FleetModeVehicleDetailsViewModel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // 0 resets the remote buttons and 1 reloads; any other value, including negatives, logs
        // out.
        when (actionId) {
            0 -> viewModel.resetRemoteButtonsState()
            1 -> viewModel.reloadScreen()
            else -> viewModel.logout()
        }
    }
}
