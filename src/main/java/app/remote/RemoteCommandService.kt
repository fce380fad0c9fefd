package app.remote

import com.melbevan.weldevex.lib.network.post.RemoteCommandPost
import com.melbevan.weldevex.lib.network.response.RemoteCommandCapabilitiesResponse
import com.melbevan.weldevex.lib.network.response.RemoteCommandResponse
import com.melbevan.weldevex.lib.network.response.RemoteCommandStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Internet services for remote commands: the capabilities of a vehicle, the four commands, and
 * the status of an issued command.
 */
interface RemoteCommandService {

    /**
     * Fetch the remote command capabilities of the vehicle [vin].
     */
    @GET("v1/vehicles/{vin}/remote/capabilities")
    suspend fun fetch(@Path("vin") vin: String): Response<RemoteCommandCapabilitiesResponse?>

    /**
     * Look up the status of the issued command [commandId].
     */
    @GET("v1/vehicles/remote/commands/{commandId}")
    suspend fun lookup(@Path("commandId") commandId: String): Response<RemoteCommandStatusResponse?>

    /**
     * Lock the vehicle of [request].
     */
    @POST("v1/vehicles/remote/lock")
    suspend fun post(@Body request: RemoteCommandPost): Response<RemoteCommandResponse?>

    /**
     * Unlock the vehicle of [request].
     */
    @POST("v1/vehicles/remote/unlock")
    suspend fun report(@Body request: RemoteCommandPost): Response<RemoteCommandResponse?>

    /**
     * Start the climate of the vehicle of [request].
     */
    @POST("v1/vehicles/remote/climate/start")
    suspend fun sendPost(@Body request: RemoteCommandPost): Response<RemoteCommandResponse?>

    /**
     * Stop the climate of the vehicle of [request].
     */
    @POST("v1/vehicles/remote/climate/stop")
    suspend fun submit(@Body request: RemoteCommandPost): Response<RemoteCommandResponse?>
}
