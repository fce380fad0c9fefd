/*
 * Asks the auth API behind the adapter's delegate for new tokens by wrapping the refresh token in
 * a RefreshTokenRequest, returning the untyped response.
 */
package app.auth

import app.auth.api.AuthApi
import app.checklist.flow.DriverDataAdapter
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenRequest

class RefreshTokenCall(
    private val clients: DriverDataAdapter,
    private val refreshToken: String
) {
    suspend operator fun invoke(): Any? {
        return (clients.delegate as AuthApi).refreshToken(
            refreshTokenRequest = RefreshTokenRequest(
                refreshToken = refreshToken
            )
        )
    }
}
