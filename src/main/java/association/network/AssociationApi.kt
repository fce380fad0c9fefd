/*
 * Declares Retrofit calls that list unassociated drivers, associate a driver with a vehicle, and
 * remove a driver's association. Each call is a suspend function that returns the raw Response, so
 * callers check the status and body themselves. Ids are sent as request headers.
 */
package association.network

import com.melbevan.weldevex.lib.network.response.AssociatedDriverResponse
import com.melbevan.weldevex.lib.network.response.UnassociatedDriversResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AssociationApi {

    @GET("v1/association/unassociatedDrivers")
    suspend fun fetchUnassociatedDrivers(): Response<UnassociatedDriversResponse>

    @POST("v1/association")
    suspend fun associateDriver(
        @Header("vehicleId") vehicleId: String,
        @Header("driverId") driverId: String
    ): Response<AssociatedDriverResponse>

    /**
     * The driver id goes in a header named id, not driverId as in associateDriver.
     */
    @DELETE("v1/association/driver")
    suspend fun removeAssociation(
        @Header("id") driverId: String
    ): Response<AssociatedDriverResponse>

}
