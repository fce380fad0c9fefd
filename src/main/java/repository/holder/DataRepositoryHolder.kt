package repository.holder

import app.auth.AuthCodeExchange
import auth.repository.DataRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.auth.data.model.AzureTokenResponse
import network.result.ApiResponseHandler
import retrofit2.Response

/**
 * Wrapper exposing one DataRepository; getAccessToken is the first step of login.
 */
class DataRepositoryHolder(val repository: DataRepository) {

    /** Exchanges the login's authorization code, with its PKCE verifier, for an Azure access token. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAccessToken(authCode: String, codeVerifier: String): ResultType<AzureTokenResponse> =
        ApiResponseHandler.safeApiCall {
            AuthCodeExchange(repository.azureAuthApi, authCode, codeVerifier)() as Response<AzureTokenResponse?>
        }
}
