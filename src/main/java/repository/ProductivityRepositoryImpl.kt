package repository

import app.service.ServiceHolder
import com.melbevan.weldevex.lib.model.ResultType
import network.result.safeApiCallUnit

/**
 * Loads the productivity screen's data from the server: the vehicle currently assigned to the
 * driver.
 */
class ProductivityRepositoryImpl(private val vehicles: ServiceHolder) : ProductivityRepository {
    override suspend fun loadProductivity(vin: String): ResultType<Unit> =
        safeApiCallUnit { vehicles.fetchCurrentlyAssignedVehicle() }
}
