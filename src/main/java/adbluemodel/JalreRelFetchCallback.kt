package adbluemodel

import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth

/** What the view model does with a loaded vehicle health, chosen by [kind]: 0 shows its details. */
class JalreRelFetchCallback(
    private val viewModel: JalreRelDetailsViewModelImpl,
    private val kind: Int
) : (VehicleHealth) -> Unit {
    override fun invoke(vehicleHealth: VehicleHealth) {
        when (kind) {
            0 -> viewModel.handleVehicleHealth(vehicleHealth)
        }
    }
}
