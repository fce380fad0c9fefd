package repository

import app.version.UnsupportedVersion

/**
 * The source of the app's requirements (such as the lowest supported version).
 */
interface AppRequirementsRepository {
    /** The lowest supported version when this app's version is below it; null otherwise. */
    suspend fun getUnsupportedVersion(): UnsupportedVersion?
}
