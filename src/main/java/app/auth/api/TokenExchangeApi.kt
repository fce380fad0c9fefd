package app.auth.api

import com.melbevan.weldevex.lib.network.auth.data.model.AzureTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The Azure login service's token endpoint, reached under the configured Azure login URL. */
interface TokenExchangeApi {

    /** Trades an authorization code (with its PKCE verifier) for an Azure access token. */
    @FormUrlEncoded
    @POST("token")
    suspend fun exchangeAuthorizationCode(
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("client_id") clientId: String,
        @Field("scope") scope: String
    ): Response<AzureTokenResponse?>
}
