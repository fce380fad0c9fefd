package app.consent

import com.melbevan.weldevex.lib.model.gdpr.GdprTypeRequest
import com.melbevan.weldevex.lib.network.response.GdprResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The privacy consent (GDPR) setting of vehicles. The app component creates it from Retrofit and
 * puts it in the GDPR repository's data source holder.
 */
interface ConsentApi {

    /** The consent setting of the vehicle [key] in the segment [value]. */
    @GET("v1/vehicles/{vehicleId}/gdpr")
    suspend fun submitPair(
        @Path("vehicleId") key: String,
        @Query("segmentId") value: String
    ): Response<GdprResponse>

    /** Sets the consent setting of the vehicles in [request] in the segment [key]. */
    @PUT("v1/segments/{segmentId}/gdpr")
    suspend fun submitGdprType(
        @Path("segmentId") key: String,
        @Body request: GdprTypeRequest
    ): Response<Unit>
}
