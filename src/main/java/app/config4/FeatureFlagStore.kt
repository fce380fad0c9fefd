/*
 * Writes a fixed list of boolean flags into the holder's preferences from its environment config;
 * resetSettings just calls saveFeatureFlags.
 */
package app.config4

import android.content.SharedPreferences

import app.core.MultiTypeHolder
import config.ConfigRepository

class FeatureFlagStore(
    val dataSource: MultiTypeHolder,
    val configProvider: ConfigProvider
) : ConfigRepository {

    /** The debug settings' reset: the listed flags go back to the environment config's values. */
    override suspend fun resetSettings() = saveFeatureFlags()

    fun saveFeatureFlags() {
        // Each key is edited and applied separately; a missing key or any value other than
        // case-insensitive "true" is stored as false, as String?.toBoolean() gives false for null.
        listOf(
            "pushNotificationsEnabled",
            "onboardingEnabled",
            "loginDisabled",
            "composeNavigation",
            "vehicleDetailsNewUi",
            "notificationSettingsEnabled",
            "vehicleLocationHistory",
            "newFMAssociation",
            "driverPrivacyMode"
        ).forEach { key ->
            (dataSource.preferences as SharedPreferences).edit()
                .putBoolean(
                    key,
                    (dataSource.loadEnvironmentConfig()[key] as String?).toBoolean()
                )
                .apply()
        }
    }
}
