/*
 * Declares the Retrofit endpoints for home chargers, split into owner and fleet variants of
 * charger lists, dispensed energy and reports. Every call is a suspend function returning the
 * Retrofit Response, so callers must check the status and body themselves. The two report calls
 * return the raw ResponseBody rather than a parsed model.
 */
package cylatia

import com.melbevan.weldevex.lib.network.response.HomeChargersResponse
import com.melbevan.weldevex.lib.network.response.CalmeLioEnergyDispensedResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CylaTiaApi {

    @GET("v1/home-chargers/owner/chargers")
    suspend fun fetchOwnerChargers(): Response<HomeChargersResponse>

    @GET("v1/home-chargers/owner/energy")
    suspend fun fetchOwnerEnergy(
        @Query("chargerId") chargerId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("siteId") siteId: String
    ): Response<CalmeLioEnergyDispensedResponse>

    @GET("v1/home-chargers/fleet/chargers")
    suspend fun fetchFleetChargers(): Response<HomeChargersResponse>

    @GET("v1/home-chargers/fleet/energy")
    suspend fun fetchFleetEnergy(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<CalmeLioEnergyDispensedResponse>

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path on
     * the base URL, unlike the relative charger and energy paths above.
     */
    @GET("/fpi-mobile-experience-api/v1/home-chargers/fleet/report")
    suspend fun fetchFleetReport(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<ResponseBody>

    @GET("/fpi-mobile-experience-api/v1/home-chargers/owner/report")
    suspend fun fetchOwnerReport(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("siteId") siteId: String,
        @Query("chargerId") chargerId: String
    ): Response<ResponseBody>
}
