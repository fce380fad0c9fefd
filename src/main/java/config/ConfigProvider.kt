package config

/**
 * The app's settings with the flags and URLs that the main screen, the splash and the token refresh
 * read beyond the base settings.
 */
interface ConfigProvider : app.config4.ConfigProvider {
    fun isFleetManagerOnly(): Boolean

    fun isRoleSelectionEnabled(): Boolean

    fun isForceUpdateEnabled(): Boolean

    fun getRefreshTokenUrl(): String

    /** The wallbox charging page's address, before the wallbox's id and access code are added. */
    fun baseUrl(): String
}
