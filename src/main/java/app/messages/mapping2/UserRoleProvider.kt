/*
 * Resolves the current user's role from preferences.
 */
package app.messages.mapping2

import app.notify.RumEventMapper as MetadataMapper
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import com.melbevan.weldevex.lib.model.user.UserRole
import kotlinx.coroutines.flow.first

class UserRoleProvider(
    private val preferencesDataStore: PreferenceDataStoreRepository,
    private val userProfileMapper: MetadataMapper
) {
    /**
     * The stored role string is tried first, then the fleet-manager flag. Since that fallback
     * yields only FLEET_MANAGER or DRIVER, this method never returns UNKNOWN.
     */
    suspend fun getUserRole(): UserRole {
        // An unset key yields the default "UNKNOWN", and first() takes the current stored value.
        val storedRole = preferencesDataStore.preferenceFlow(PreferenceKeys.userRoleKey, "UNKNOWN").first()

        val first = mapUserRoleFromString(storedRole)

        return if (first == UserRole.UNKNOWN) {
            isFleetManager()
        } else {
            first
        }
    }

    suspend fun isFleetManager(): UserRole {
        // An unset flag reads as false, so the role becomes DRIVER.
        val boolean = preferencesDataStore.preferenceFlow(PreferenceKeys.isFleetManagerKey, false).first()
        return boolean.let {
            if (it) UserRole.FLEET_MANAGER else UserRole.DRIVER
        }
    }

    /**
     * The match is exact and case-sensitive, so "driver" or null both map to UNKNOWN.
     */
    private fun mapUserRoleFromString(role: String?): UserRole =
        when (role) {
            "DRIVER" -> UserRole.DRIVER
            "FLEET_MANAGER" -> UserRole.FLEET_MANAGER
            else -> UserRole.UNKNOWN
        }
}
