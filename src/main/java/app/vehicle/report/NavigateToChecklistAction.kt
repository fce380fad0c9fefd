/*
 * Wraps navigation to one vehicle's checklist as a no-argument function, so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel

class NavigateToChecklistAction(
    private val viewModel: VehicleInspectionItemViewModel,
    private val vehicleId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateToChecklist(vehicleId = vehicleId)
    }
}
