package fleet

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import vehicle.CachedVehiclesFunction
import vehicle.VehicleRepository

/**
 * Loads the fleet cache first: the stored vehicles when there are any, otherwise a fresh fetch,
 * which is stored on success. The result goes to the callback instead of being returned.
 */
class LoadFleetUseCase(private val vehicleRepository: VehicleRepository) {

    /** The same load, returning the result. */
    suspend operator fun invoke(): ResultType<List<Vehicle>> = CachedVehiclesFunction(vehicleRepository)()

    suspend fun execute(onResult: (ResultType<List<Vehicle>>) -> Unit) {
        onResult(CachedVehiclesFunction(vehicleRepository)())
    }
}
