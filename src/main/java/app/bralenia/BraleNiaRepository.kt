package app.bralenia

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.CurrentlyAssignedVehicle
import com.melbevan.weldevex.lib.model.association.VehicleDetails

/**
 * The vehicle assigned to the driver: the details stored on the device, and a refresh of the
 * assignment from the server.
 */
interface BraleNiaRepository {
    suspend fun fetchVehicleDetails(): ResultType<VehicleDetails>

    suspend fun refreshAssignedVehicle(): ResultType<CurrentlyAssignedVehicle>
}
