package api

import com.melbevan.weldevex.lib.model.subscription.VehicleSubscriptionResponse
import retrofit2.Response

/**
 * Fetches one vehicle's subscription. Its endpoint path is not known here, so no service is
 * created from this interface yet.
 */
interface LocationApi {
    suspend fun fetch(id: String): Response<VehicleSubscriptionResponse>
}
