package settingsdata

/** The settings screen's data: which optional menu entries are offered. */
interface SettingsRepository {
    val featureConfig: SettingsFeatureConfig
}

interface SettingsFeatureConfig {
    fun isProfileEnabled(): Boolean

    fun isFeedbackEnabled(): Boolean

    fun isSignOutEnabled(): Boolean
}

/** Gives the settings screen the signed-in user's profile store. */
class ProfileProvider(val store: Any)
