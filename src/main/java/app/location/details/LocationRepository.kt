package app.location.details

import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.lib.model.ResultType

/**
 * The last known locations of the vehicles: of every vehicle, or of one vehicle's segment.
 */
interface LocationRepository {
    suspend fun fetchLocationHistory(): ResultType<LocationDetails>

    suspend fun fetchLocationsByArea(vehicleId: String, segmentId: String): ResultType<LocationDetails>
}
