package subscriptionapi

import com.melbevan.weldevex.lib.network.response.LocationDetailsResponse
import com.melbevan.weldevex.lib.network.response.LocationHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Vehicle locations and trip history. A null query value is left out of the request, so passing
 * no vehicle asks for every vehicle.
 */
interface SubscriptionRemoteSource {

    @GET("v1/vehicles/location")
    suspend fun fetchLocations(
        @Query("vehicleId") vehicleId: String?,
        @Query("segmentId") segmentId: String?
    ): Response<LocationDetailsResponse>

    @GET("v1/vehicles/location/history")
    suspend fun fetchLocationDetails(
        @Query("vehicleId") vehicleId: String?,
        @Query("vin") vin: String?,
        @Query("segmentId") segmentId: String?,
        @Query("tripFilter") tripFilter: String?
    ): Response<LocationHistoryResponse>
}
