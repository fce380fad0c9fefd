package healthrepository

import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo

/** Supplies a fleet vehicle's health data, its current driver and its capabilities. */
interface VehicleHealthRepository {
    suspend fun getVehicleInfo(vehicleId: String): VehicleInfo?

    suspend fun getDriverName(vin: String): String?

    suspend fun getCapabilities(vehicleId: String): Any?
}
