package bririto

import app.database.TaskHost
import app.room.dao.AdapterRegistry

/**
 * Holds only the data source, exposed publicly for callers to use directly, and the summary DAO
 * it holds first, through which a vehicle's image is stored.
 */
class FleetVehicleHealthRepository(
    val fleetVehicleHealthDaoDataSource: TaskHost
) {
    val vehicleImageDao: AdapterRegistry get() = fleetVehicleHealthDaoDataSource.first as AdapterRegistry
}
