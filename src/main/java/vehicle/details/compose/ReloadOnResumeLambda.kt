/*
 * Calls reloadScreenOnResume on the captured actions when invoked; both mode branches make that
 * same call.
 */
package vehicle.details.compose

import app.vehicle.actions.VehicleDetailsActions

class ReloadOnResumeLambda(
    private val viewModel: VehicleDetailsActions,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> viewModel.reloadScreenOnResume()

            else -> viewModel.reloadScreenOnResume()
        }
    }
}
