package healthapi

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth

/** The vehicle health service, through its [dataSource]. */
interface HealthApi {
    val dataSource: HealthDataSource
}

/** Reads the current vehicle's health, its ranges in the unit whose API value is given. */
interface HealthDataSource {
    suspend fun getVehicleHealth(distanceUnit: String): ResultType<VehicleHealth>
}
