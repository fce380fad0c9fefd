package privacysettings

/** The privacy settings screen's view model, as its fragment holds it. */
interface PrivacySettingsViewModel
