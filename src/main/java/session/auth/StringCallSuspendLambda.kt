package session.auth

import app.issues.IssueImageSource as StringCall
import app.network.api.VehicleExistenceApi

internal class StringCallSuspendLambda(
    private val stringCall: StringCall,
    private val vin: String
) : suspend () -> Any? {
    /**
     * Throws ClassCastException if the call's value is not a VehicleExistenceApi; callers must
     * cast the result.
     */
    override suspend fun invoke(): Any? {
        return (stringCall.value as VehicleExistenceApi).checkVinExistence(vin)
    }
}
