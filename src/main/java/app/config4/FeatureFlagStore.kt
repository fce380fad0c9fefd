package app.config4

import android.content.SharedPreferences

import app.core.MultiTypeHolder

class FeatureFlagStore(
    val dataSource: MultiTypeHolder,
    val configProvider: ConfigProvider
) {

    /**
     * Each listed key is copied into the preferences. A missing value, or any text other than
     * "true" (case ignored), is stored as false.
     */
    fun saveFeatureFlags() {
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
