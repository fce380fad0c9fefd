/*
 * Fetches user info from the auth API behind the adapter's delegate, sending the access token as a
 * Bearer header value.
 */
package app.auth

import app.auth.api.AuthApi
import app.checklist.flow.DriverDataAdapter

class BearerTokenCall(
    private val clients: DriverDataAdapter,
    private val accessToken: String
) {
    suspend operator fun invoke(): Any? {
        return (clients.delegate as AuthApi).fetchUserInfo(
            authHeader = "Bearer $accessToken"
        )
    }
}
