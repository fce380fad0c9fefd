/*
 * Reports whether the repository's access token is present and not blank; a null, empty or
 * whitespace-only token gives false.
 */
package app.contentcheck

import app.auth.AuthorizationRepository
import app.telemetry.bridge.Logger2

class ContentPresenceChecker(
    repository: Logger2
) {
    private val repository: AuthorizationRepository = repository

    suspend fun hasNonBlankValue(): Boolean =
        !((repository as Logger2).getAccessToken()).isNullOrBlank()
}
