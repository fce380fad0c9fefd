package fleet.checklist

import app.vehicle.health3.VehicleHealthRepository

/**
 * Wraps one VehicleHealthRepository so it can be passed as a single value.
 */
class RepositoryHolder(val repository: VehicleHealthRepository)
