package app.auth

/**
 * The store of the signed-in user's tokens, as the request interceptor and the screens that
 * need a token are handed it.
 */
interface AuthorizationRepository {
    /** The stored access token, or null when none has been stored. */
    fun getAccessToken(): String?
}
