/*
 * Exposes a VehicleRepositoryImpl through its RepositoryGateway type. It associates a vehicle by
 * building a VEHICLE_ID lookup from the vehicle's id and passing that lookup to
 * fetchAndStoreVehicle.
 */
package vehicle.tracking

import app.vehicle.data.RepositoryGateway
import app.vehicle.data.VehicleRepositoryImpl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.association.IdentifierType
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class RepositoryHolder(repository: VehicleRepositoryImpl) {
    /**
     * Stored as the gateway type, so only RepositoryGateway members are reachable through this
     * property.
     */
    val repository: RepositoryGateway = repository

    /**
     * Associates the driver with vehicle, identified by its id.
     */
    suspend fun associate(vehicle: Vehicle): ResultType<VehicleDetails> =
        repository.fetchAndStoreVehicle(BraleNia(vehicle.id, IdentifierType.VEHICLE_ID))
}
