/*
 * Vehicle click handler that ignores the vehicle; the preview uses it.
 */
package mitenex.ui

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

object NoOpVehicleClick : Function1<Vehicle, Unit> {
    override operator fun invoke(vehicle: Vehicle) {
        // No-op
    }
}
