/*
 * Retrofit endpoint that checks whether a VIN exists. Returning Response means non-2xx statuses
 * reach the caller as a Response instead of an exception.
 */
package app.network.api

import com.melbevan.weldevex.lib.network.response.CheckVinExistenceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VehicleExistenceApi {

    @GET("v1/vehicles/{vin}/exists")
    suspend fun checkVinExistence(@Path("vin") vin: String): Response<CheckVinExistenceResponse>
}
