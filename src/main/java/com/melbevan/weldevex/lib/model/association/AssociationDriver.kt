/*
 * Models a driver's association with a company and checks driver navigation arguments.
 */
package com.melbevan.weldevex.lib.model.association

import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs

data class AssociationDriver(
        val companyId: String,
        val driverId: String,
        val driverName: String,
        val associationState: String
) {
    companion object {
        /**
         * Returns true only when the driver name, driver id and vehicle id are all non-empty;
         * other argument fields are not checked.
         */
        fun isCurrentDriverValid(args: AssociationDriverArgs): Boolean {
            return args.driverName.isNotEmpty() && args.driverId.isNotEmpty() && args.vehicleId.isNotEmpty()
        }
    }
}
