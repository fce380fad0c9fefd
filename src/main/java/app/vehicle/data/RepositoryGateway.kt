package app.vehicle.data

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.association.VehicleDetails

/**
 * Associates the driver with a vehicle and keeps the vehicle's details.
 */
interface RepositoryGateway {
    suspend fun fetchAndStoreVehicle(association: BraleNia): ResultType<VehicleDetails>
}
