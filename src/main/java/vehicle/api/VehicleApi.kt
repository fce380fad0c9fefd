/*
 * Retrofit service for two GET endpoints relative to the base URL; each call suspends and returns
 * a Response, so HTTP error codes arrive as values rather than exceptions.
 */
package vehicle.api

import com.melbevan.weldevex.lib.network.response.AssignedVehicleResponse
import com.melbevan.weldevex.lib.network.response.VehicleHistoryResponse
import retrofit2.Response
import retrofit2.http.GET

interface VehicleApi {

    @GET("driver/currentlyAssignedVehicle")
    suspend fun getAssignedVehicle(): Response<AssignedVehicleResponse>

    @GET("driver/vehicle/history")
    suspend fun getVehicleHistory(): Response<VehicleHistoryResponse>
}
