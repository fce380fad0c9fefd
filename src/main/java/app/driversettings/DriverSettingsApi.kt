/*
 * Retrofit endpoints that read and write driver settings through GET and POST on the same path.
 */
package app.driversettings

import com.melbevan.weldevex.lib.network.post.DriverSettingsPost
import com.melbevan.weldevex.lib.network.response.DriverSettingsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface DriverSettingsApi {
    @GET("driver/settings")
    suspend fun fetchDriverSettings(): Response<DriverSettingsResponse>

    /**
     * The body carries the whole settings object, and with a Unit response only the HTTP status
     * shows whether the save succeeded.
     */
    @POST("driver/settings")
    suspend fun saveDriverSettings(@Body driverSettingsPost: DriverSettingsPost): Response<Unit>
}
