package app.data

import app.model.entities.VehicleDetailsEntity

/** Reads the stored vehicle details (the VehicleDetails table). */
interface VehicleDetailsDao {
    suspend fun getVehicleDetails(): List<VehicleDetailsEntity>
}
