package auth

import app.auth.BearerTokenCall
import auth.repository.AuthRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse
import network.result.ApiResponseHandler
import retrofit2.Response

/**
 * Second step of login: trades the Azure access token for the app's IAM access and refresh
 * tokens.
 */
class IamToken(val repository: AuthRepository) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getIamToken(accessToken: String): ResultType<RefreshTokenResponse> =
        ApiResponseHandler.safeApiCall {
            BearerTokenCall(repository.iamAuthApi, accessToken)() as Response<RefreshTokenResponse?>
        }
}
