package settingsviewmodel

/** The settings screen's view model, as its fragment holds it. */
interface SettingsViewModel
