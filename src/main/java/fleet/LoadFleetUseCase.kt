package fleet

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import vehicle.CachedVehiclesFunction
import vehicle.VehicleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the fleet cache first: the stored vehicles when there are any, otherwise a fresh fetch,
 * which is stored on success. The result goes to the callback instead of being returned. The
 * database is read off the main thread, which Room requires, as the fleet's other loads do.
 */
class LoadFleetUseCase(private val vehicleRepository: VehicleRepository) {

    /** The same load, returning the result. */
    suspend operator fun invoke(): ResultType<List<Vehicle>> = withContext(Dispatchers.IO) { CachedVehiclesFunction(vehicleRepository)() }

    suspend fun execute(onResult: (ResultType<List<Vehicle>>) -> Unit) {
        onResult(withContext(Dispatchers.IO) { CachedVehiclesFunction(vehicleRepository)() })
    }
}
