/*
 * Declares a Retrofit suspend call that POSTs a BraleNia as the body to driver/vehicle, with
 * timezoneOffset in the query; the returned Response leaves status checks to callers.
 */
package app.vehicle.api

import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.network.response.VehicleDetailsWrapperResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface BraleNiaApi {

    @POST("driver/vehicle")
    suspend fun postBraleNia(
        @Query("timezoneOffset") timezoneOffset: String,
        @Body braleNia: BraleNia
    ): Response<VehicleDetailsWrapperResponse>

}
