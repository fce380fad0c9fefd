package debug

/** The debug settings screen's view model, as its fragment holds it. */
interface DebugSettingsViewModel
