/*
 * Shared callback that accepts a VehicleDetails and ignores it, used where a selection handler is
 * required.
 */
package app.ui.content

import com.melbevan.weldevex.lib.model.association.VehicleDetails

class VehicleDetailsNoOp private constructor() : Function1<VehicleDetails, Unit> {
    companion object {
        val instance: VehicleDetailsNoOp = VehicleDetailsNoOp()
    }

    override fun invoke(it: VehicleDetails) {
        // No-op
    }
}
