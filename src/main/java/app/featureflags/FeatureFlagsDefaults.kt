package app.featureflags

import app.config4.BuildConfigProvider

/**
 * The build's environment config, setting name to value: the keys, URLs and names the app is
 * built with, and its true/false flags. The debug settings list the true/false entries as flags,
 * and the feature flags fall back on every entry here. The app's features are on; debug,
 * impersonation and the login switch-off are off. Started with `-Dfleet.server=URL` (the fleet
 * server stand-in, stubs/fleetserver), every service URL points at that address instead.
 */
class FeatureFlagsDefaults : BuildConfigProvider, Map<String, String> by mapOf(
    "amplitudeAnalyticsKey" to "",
    "amplitudeExperimentsKey" to "",
    "apiBaseUrl" to serverUrl("https://api.example.com/"),
    "appVersionName" to "1.0.0",
    "azureClientId" to "",
    "azureLoginUrl" to serverUrl("https://login.example.com/"),
    "azureRedirectUrl" to serverUrl("https://login.example.com/", "redirect"),
    "cookieUrl" to serverUrl("https://api.example.com/"),
    "dbEncryptionKey" to "",
    "hereSDKAccessKey" to "",
    "hereSDKSecretKey" to "",
    "iamServiceUrl" to serverUrl("https://iam.example.com/"),
    "impersonationLoginUrl" to serverUrl("https://login.example.com/", "impersonation"),
    "keystoreAlias" to "",
    "loginUrl" to serverUrl("https://login.example.com/", "login"),
    "loginWithSignupUrl" to serverUrl("https://login.example.com/", "signup"),
    "refreshTokenUrl" to serverUrl("https://iam.example.com/", "refresh"),
    "wallboxBaseUrl" to serverUrl("https://wallbox.example.com/"),
    "accessibilityEnabled" to "true",
    "azureLoginEnabled" to "true",
    "debug" to "false",
    "impersonationEnabled" to "false",
    "pushNotificationsEnabled" to "true",
    "onboardingEnabled" to "true",
    "loginDisabled" to "false",
    "composeNavigation" to "true",
    "vehicleDetailsNewUi" to "true",
    "notificationSettingsEnabled" to "true",
    "vehicleLocationHistory" to "true",
    "newFMAssociation" to "true",
    "driverPrivacyMode" to "true",
    "batteryStateOfChargeEnabled" to "true",
    "chargingStatusEnabled" to "true",
    "fleetManagerBatteryLevelsEnabled" to "true",
    "fuelLevelEnabled" to "true",
    "calmeLioEnabled" to "true",
    "inspectionsDriverEnabled" to "true",
    "inspectionsFleetManagerEnabled" to "true",
    "logbookEnabled" to "true",
    "mapTabEnabled" to "true",
    "evtaLiaEnabled" to "true",
    "remoteClimateStartStopEnabled" to "true",
    "remoteLockUnlockEnabled" to "true",
    "singleVehicleLocationEnabled" to "true",
    "vehicleIssueDetailsEnabled" to "true",
) {
    /** The app's package id. */
    override fun getApplicationId(): String = "com.melbevan.weldevex"
}

/** The URL on the fleet server stand-in given by the system property fleet.server, else [real]; [path] follows either. */
private fun serverUrl(real: String, path: String = ""): String =
    (System.getProperty("fleet.server")?.removeSuffix("/")?.plus("/") ?: real) + path
