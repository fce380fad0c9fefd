package app.auth.api

import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenRequest
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The IAM service's token calls. */
interface AuthApi {

    /** Trades the Azure access token, sent as a Bearer header, for the app's IAM tokens. */
    @GET("userinfo")
    suspend fun fetchUserInfo(
        @Header("Authorization") authHeader: String
    ): Response<RefreshTokenResponse?>

    /** Requests new IAM tokens with the refresh token. */
    @POST("refresh")
    suspend fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenRequest
    ): Response<RefreshTokenResponse?>
}
