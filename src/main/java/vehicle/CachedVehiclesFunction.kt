/*
 * Serves the fleet from the database when any rows are stored and fetches from the network only
 * when none are. Rows are turned into Vehicle models field by field. On the network path, the
 * repository also stores and emits the result.
 */
package vehicle

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class CachedVehiclesFunction(
    private val repository: VehicleRepository
) {
    suspend operator fun invoke(): ResultType<List<Vehicle>> {

        val cachedVehicleEntityList = repository.vehicleDao.getAllVehicles()
        val vehicleList: List<Vehicle> = cachedVehicleEntityList.map {
            // Makes a one-lambda array and calls element 0, which is the same as building the
            // Vehicle directly from the row's fields.
            arrayOf(
                {Vehicle(it.vin, it.id, it.name, it.model, it.year, it.segmentId, it.subscriptionType)}
            )[0]()
        }

        return when {
            vehicleList.isNotEmpty() -> ResultType.Success(vehicleList)
            else -> repository.fetchVehicles()
        }
    }
}
