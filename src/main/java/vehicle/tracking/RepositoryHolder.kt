package vehicle.tracking

import app.vehicle.data.RepositoryGateway
import app.vehicle.data.VehicleRepositoryImpl

/**
 * Callers see the implementation only through the RepositoryGateway type.
 */
class RepositoryHolder(repository: VehicleRepositoryImpl) {
    val repository: RepositoryGateway = repository
}
