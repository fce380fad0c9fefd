package appconfig

/** The app configuration the settings view model holds. */
interface AppConfig

open class AppConfigImpl : AppConfig
