/*
 * Sends an authorization-code grant with the code verifier to the token API, taking the redirect
 * URL and client ID from configuration; the OAuth scope is built from the client ID.
 */
package app.auth

import app.auth.api.TokenExchangeApi
import app.config4.ConfigProvider
import app.database.TaskHost

class AuthCodeExchange(
    private val client: TaskHost,
    private val authCode: String,
    private val codeVerifier: String
) {
    suspend operator fun invoke(): Any? {
        // Both casts throw ClassCastException if the host holds other types; the response comes
        // back untyped.
        return (client.second as TokenExchangeApi).exchangeAuthorizationCode(
            grantType = "authorization_code",
            code = authCode,
            redirectUri = (client.first as ConfigProvider).azureRedirectUrl,
            codeVerifier = codeVerifier,
            clientId = (client.first as ConfigProvider).azureClientId,
            scope = "openid " + (client.first as ConfigProvider).azureClientId + " offline_access "
        )
    }
}
