/*
 * Zero-argument action that calls onClick with the bound vehicle; both variant branches do the
 * same thing.
 */
package mitenex.ui

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class VehicleClickAction(
    private val onClick: (Vehicle) -> Unit,
    private val vehicle: Vehicle,
    private val variant: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (variant) {
            0 -> onClick(vehicle)
            else -> onClick(vehicle)
        }
    }
}
