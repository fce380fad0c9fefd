/*
 * Holds a vehicle location card's text, movement status and callbacks, plus a factory for an empty
 * starting state.
 */
package com.melbevan.weldevex.feature.vehicle.location.base.model

import com.melbevan.weldevex.lib.ui.model.MovementStatus

data class VehicleLocationCardContent(
    val vehicleModel: String,
    val driver: String?,
    val address: String?,
    val lastUpdateDateTime: String?,
    val movementStatus: MovementStatus?,
    val onAddressCopied: (() -> Unit)? = null,
    val onClick: () -> Unit = {},
) {
    companion object {
        /**
         * Leaves callbacks at their defaults: no copy handler, and a click that does nothing.
         */
        fun initial() = VehicleLocationCardContent(
            vehicleModel = "",
            driver = null,
            address = null,
            lastUpdateDateTime = null,
            movementStatus = null,
        )
    }
}
