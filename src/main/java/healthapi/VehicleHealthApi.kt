/*
 * Declares the vehicle health HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. Each call is a suspend GET whose arguments become query parameters. The
 * Response wrapper lets callers read the HTTP status and body themselves.
 */
package healthapi

import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.network.response.AlveRioStatusResponse
import com.melbevan.weldevex.lib.network.response.VehiclesIssueRemindersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interaction with the vehicle health api using retrofit (http service defined using annotations)
 *
 */
interface VehicleHealthApi {

    /**
     * Retrofit converts each query value, including the threshold type, to a string, so the
     * parameter names must match what the server expects.
     */
    @GET("v1/vehicles/health/statusAndSummary")
    suspend fun fetchHealthStatusAndSummary(
        @Query("locale") locale: String,
        @Query("groupByStatus") groupByStatus: Boolean,
        @Query("evThresholdType") evThresholdType: EvThresholdType,
        @Query("evThresholdValue") evThresholdValue: Int
    ): Response<AlveRioStatusResponse>

    @GET("v1/vehicles/issue/reminder")
    suspend fun fetchIssueReminders(
        @Query("vehicleId") vehicleId: String,
        @Query("segmentId") segmentId: String
    ): Response<VehiclesIssueRemindersResponse>
}
