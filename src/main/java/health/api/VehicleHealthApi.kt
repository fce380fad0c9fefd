/*
 * Declares a suspending Retrofit GET for the vehicle health status; Response keeps the HTTP status
 * with the alert summary.
 */
package health.api

import com.melbevan.weldevex.lib.network.response.AlertSummaryResponse
import retrofit2.Response
import retrofit2.http.GET

interface VehicleHealthApi {

    @GET("v1/vehicles/health/status")
    suspend fun getVehicleHealthStatus(): Response<AlertSummaryResponse>

}
