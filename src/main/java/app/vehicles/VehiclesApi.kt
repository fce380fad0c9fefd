/*
 * Retrofit interface with one suspending GET on user/fleet/vehicles returning the raw Response.
 */
package app.vehicles

import com.weldevex.feature.browse.vehicles.base.model.BrowseVehiclesResponse
import retrofit2.Response
import retrofit2.http.GET

interface VehiclesApi {
    @GET("user/fleet/vehicles")
    suspend fun fetchVehicles(): Response<BrowseVehiclesResponse>
}
