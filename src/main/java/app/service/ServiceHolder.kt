/*
 * Holds a VehicleApi and forwards a suspending assigned-vehicle fetch to it.
 */
package app.service

import vehicle.api.VehicleApi

class ServiceHolder(@JvmField val service: VehicleApi, type: Int) {
    suspend fun fetchCurrentlyAssignedVehicle() = service.getAssignedVehicle()
}
