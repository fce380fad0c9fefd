package session.auth

import app.issues.StringCall
import app.network.api.VehicleExistenceApi

internal class StringCallSuspendLambda(
    private val stringCall: StringCall,
    private val vin: String
) : suspend () -> Any? {
    /**
     * Throws ClassCastException if vehicleExistenceApi is not a VehicleExistenceApi; callers must
     * cast the result.
     */
    override suspend fun invoke(): Any? {
        return (stringCall.vehicleExistenceApi as VehicleExistenceApi).checkVinExistence(vin)
    }
}
