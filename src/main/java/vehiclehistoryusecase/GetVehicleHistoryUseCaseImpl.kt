package vehiclehistoryusecase

import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.Vehicle
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import errormapping.ErrorStateException
import network.result.safeApiCall
import vehicle.api.VehicleApi

/** Fetches the vehicles the driver used before; a failure carries its error state. */
class GetVehicleHistoryUseCaseImpl(
    private val vehicleApi: VehicleApi,
    private val vehicleDetailsMapper: VehicleDetailsMapper
) {

    suspend operator fun invoke(vehicleDetails: VehicleDetails?): Result<List<Vehicle>> =
        when (val result = safeApiCall { vehicleApi.getVehicleHistory() }) {
            is ResultType.Success -> Result.success(
                result.data.vehicles.map {
                    Vehicle(it.dateFrom, it.dateTo, vehicleDetailsMapper.map(it.details))
                }
            )
            is ResultType.Error -> Result.failure(ErrorStateException(result.state))
        }
}
