package vehicle.issues.api

import com.melbevan.weldevex.lib.network.response.VehicleIssuesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The open issues of one vehicle. Non-2xx statuses come back in the Response rather than as an
 * exception.
 */
interface VehicleIssuesApi {

    @GET("v1/vehicles/issues")
    suspend fun fetchVehicleIssues(
        @Query("vehicleId") vehicleId: String
    ): Response<VehicleIssuesResponse>
}
