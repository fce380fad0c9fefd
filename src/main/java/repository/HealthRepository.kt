package repository

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.VehicleDetails

/** Loads the details of the vehicle whose health is shown. */
interface HealthRepository {
    suspend fun load(): ResultType<VehicleDetails>
}
