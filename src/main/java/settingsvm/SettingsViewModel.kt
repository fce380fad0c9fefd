package settingsvm

/** The settings view model under the name the settings fragment imports. */
typealias SettingsViewModel = settingsviewmodel.SettingsViewModel
