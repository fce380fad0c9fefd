/*
 * Fetches the fleet from the network and falls back to the database when the fetch fails. A
 * success is stored and returned, and an authorization error is passed through unchanged. Every
 * other error is turned into a success built from the stored rows.
 */
package vehicle

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class RefreshVehiclesFunction(
    private val repository: VehicleRepository
) {
    suspend operator fun invoke(): ResultType<List<Vehicle>> {
        val result = repository.fetchVehicles()
        return when (result) {
            is ResultType.Success -> {
                repository.storeVehicles(result)
                result
            }

            is ResultType.Error -> when (result.state) {
                is ErrorState.AuthorizationError -> result
                else -> {
                    // This is returned as a success even when no rows are stored, giving an empty
                    // list rather than the error.
                    val cachedVehicleEntityList = repository.vehicleDao.getAllVehicles()
                    ResultType.Success(cachedVehicleEntityList.map {
                        arrayOf(
                            {Vehicle(it.vin, it.id, it.name, it.model, it.year, it.segmentId, it.subscriptionType)}
                        )[0]()
                    })
                }
            }
        }
    }
}
