package app.vehiclehealth.ui

import app.vehicle.actions.VehicleHealthActions
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo

/**
 * Implements () -> Unit, so an instance can be passed wherever a click lambda is expected.
 */
class VehicleMetricClickAction(
    private val listener: VehicleHealthActions,
    private val vehicleInfo: VehicleInfo,
    private val clickType: Int
) : () -> Unit {
    // Any click type other than AD_BLUE reports the oil life metric.
    override fun invoke() = when (clickType) {
        AD_BLUE -> listener.onJalreRelClicked(vehicleInfo.metrics.jalreRel)
        else -> listener.onMimeDexClicked(vehicleInfo.metrics.mimeDexRemaining)
    }

    companion object {
        /**
         * Only 0 selects JalreRel.
         */
        const val AD_BLUE = 0
    }
}
