package settingsconfig

/** The settings screen's configuration, injected into its view model. */
interface SettingsConfig
