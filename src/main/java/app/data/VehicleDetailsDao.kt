package app.data

import app.model.entities.VehicleDetailsEntity

/** Reads and writes the stored vehicle details (the VehicleDetails table). */
interface VehicleDetailsDao {
    suspend fun getVehicleDetails(): List<VehicleDetailsEntity>

    suspend fun insertVehicleDetails(entity: VehicleDetailsEntity)
}
