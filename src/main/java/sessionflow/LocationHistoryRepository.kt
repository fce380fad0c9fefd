package sessionflow

import com.melbevan.weldevex.feature.vehicle.location.history.model.TripDetails
import com.melbevan.weldevex.lib.model.ResultType

/**
 * The trips of one vehicle; a null filter asks for the latest trips.
 */
interface LocationHistoryRepository {
    suspend fun fetchLocationDetails(
        vehicleId: String?,
        segmentId: String?,
        vin: String?,
        tripFilter: String?
    ): ResultType<List<TripDetails>>
}
