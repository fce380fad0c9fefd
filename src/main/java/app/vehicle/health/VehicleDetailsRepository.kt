package app.vehicle.health

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth

/**
 * Reads the details of one vehicle, identified by its VIN.
 */
interface VehicleDetailsRepository {

    /**
     * The current driver's name and id.
     */
    suspend fun getDriverInfo(vin: String): ResultType<Pair<String, String>>

    suspend fun getVehicleHealth(vin: String): ResultType<VehicleHealth>

    suspend fun getVehicleImage(vin: String): ResultType<VehicleImage>
}
