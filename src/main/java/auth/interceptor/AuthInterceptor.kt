/*
 * Adds a bearer token to outgoing OkHttp requests. intercept reads the stored access token, and
 * addAuthorizationHeader uses it only if it passes the validity check. Otherwise
 * refreshWithStoredToken reads the saved refresh token and refreshAccessToken exchanges it through
 * the refresh API, writing both new tokens to shared preferences. When no usable token can be
 * obtained, an OfflineException is thrown instead of sending the request, unless login is
 * disabled.
 */
package auth.interceptor

import androidx.core.content.edit
import auth.repository.AuthRepository
import authdata.AuthorizationRepositoryImpl as AuthorizationRepository
import app.auth.RefreshTokenCall
import app.config4.ConfigProvider
import app.notify.RumEventMapper
import storage.AmplitudeExperiments
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse
import kotlinx.coroutines.runBlocking
import network.OfflineException.INSTANCE as OfflineException
import network.result.ApiResponseHandler.safeApiCall
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val authorizationRepository: AuthorizationRepository,
    private val configProvider: ConfigProvider,
    private val authRepository: AuthRepository,
    private val jwtUtil: RumEventMapper
) : Interceptor {
    private suspend fun addAuthorizationHeader(
        accesstoken: String,
        requestBuilder: Request.Builder
    ): Request {
        // A token that fails the validity check is replaced by a freshly refreshed one, and the
        // new token is the one placed in the header.
        val validAccessToken = when {
            RumEventMapper.isTokenValid(accesstoken) -> accesstoken
            else -> refreshWithStoredToken()
        }
        return requestBuilder
            .header("Authorization", "Bearer $validAccessToken")
            .build()
    }
    private suspend fun refreshAccessToken(refreshToken: String): String {
        // An invalid refresh token is never sent to the server; the request fails at once.
        if (!RumEventMapper.isTokenValid(refreshToken)) throw OfflineException
        val result = safeApiCall {RefreshTokenCall(authRepository.iamAuthApi,refreshToken).invoke() as retrofit2.Response<RefreshTokenResponse?>}
        return when(result){
            is ResultType.Success<RefreshTokenResponse> ->{
                // Both tokens are written with commit = true, so they are saved before the new
                // access token is returned.
                val accessresponse = result.data
                val accesstoken = accessresponse.accessToken
                val refreshtoken = accessresponse.refreshToken
                (authorizationRepository.delegate as AmplitudeExperiments).preferences.edit(commit = true){putString("access_token", accesstoken)}
                (authorizationRepository.delegate as AmplitudeExperiments).preferences.edit(commit = true){ putString("refresh_token", refreshtoken)}
                accesstoken
            }
            is ResultType.Error -> {
                // A failed refresh invalidates all stored credentials
                (authorizationRepository.delegate as AmplitudeExperiments).preferences.edit(commit = true){clear()}
                // Throwing after the clear aborts the current request, so it is not sent without a
                // token.
                throw OfflineException
            }
        }
    }
    private suspend fun refreshWithStoredToken(): String {
        val storedToken = (authorizationRepository.delegate as AmplitudeExperiments).preferences.getString("refresh_token",null)
        // A null or empty stored refresh token fails without any network call.
        if (storedToken.isNullOrEmpty()) throw OfflineException
        return refreshAccessToken(storedToken)
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Only the last two encoded segments are compared, so a URL ending in
        // "/v1/public/appRequirements" gives "public/appRequirements".
        val path = originalRequest.url.encodedPathSegments.takeLast(2).joinToString("/")
        // The app requirements call without query parameters is sent without a token
        if(path == "public/appRequirements"){
            // If the same path carries a query, it falls through and gets the normal token
            // handling.
            if(originalRequest.url.encodedQuery.isNullOrBlank()){
                return chain.proceed(originalRequest)
            }
        }
        val requestBuilder = originalRequest.newBuilder()
        // runBlocking is needed because intercept is not a suspend function; it blocks the OkHttp
        // thread until the token is read or refreshed.
        val requestWithAuthHeader = runBlocking {
            val accessToken = authorizationRepository.getAccessToken()
            when {
                // With login disabled, a missing token is allowed, and the request goes out with
                // no Authorization header.
                accessToken.isNullOrEmpty() && configProvider.isLoginDisabled() -> {
                    requestBuilder.build()
                }
                accessToken.isNullOrEmpty() -> throw OfflineException
                else -> {
                    addAuthorizationHeader(accessToken,requestBuilder)
                }
            }
        }
        return chain.proceed(requestWithAuthHeader)
    }
}
