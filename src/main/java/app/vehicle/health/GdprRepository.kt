package app.vehicle.health

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.gdpr.GdprType

/**
 * The privacy consent (GDPR) setting of a vehicle: read for the vehicle details, saved from the
 * driver privacy mode screen.
 */
interface GdprRepository {
    /** The consent setting of the vehicle, in the given segment where one is known. */
    suspend fun sendRequest(vehicleId: String, segmentId: String?): ResultType<GdprType>

    suspend fun saveGdprType(vehicleId: String?, segmentId: String?, gdprType: GdprType)
}
