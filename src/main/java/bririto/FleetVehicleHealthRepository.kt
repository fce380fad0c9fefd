package bririto

import app.database.TaskHost

/**
 * Holds only the data source, exposed publicly for callers to use directly.
 */
class FleetVehicleHealthRepository(
    val fleetVehicleHealthDaoDataSource: TaskHost
)
