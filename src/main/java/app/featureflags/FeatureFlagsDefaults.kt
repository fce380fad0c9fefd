package app.featureflags

import app.config4.BuildConfigProvider

/**
 * The build's environment config, setting name to value: the keys, URLs and names the app is
 * built with, and its true/false flags. The debug settings list the true/false entries as flags,
 * and the feature flags fall back on every entry here.
 */
class FeatureFlagsDefaults : BuildConfigProvider, Map<String, String> by mapOf(
    "amplitudeAnalyticsKey" to "",
    "amplitudeExperimentsKey" to "",
    "apiBaseUrl" to "https://api.example.com/",
    "appVersionName" to "1.0.0",
    "azureClientId" to "",
    "azureLoginUrl" to "https://login.example.com/",
    "azureRedirectUrl" to "https://login.example.com/redirect",
    "cookieUrl" to "https://api.example.com/",
    "dbEncryptionKey" to "",
    "hereSDKAccessKey" to "",
    "hereSDKSecretKey" to "",
    "iamServiceUrl" to "https://iam.example.com/",
    "impersonationLoginUrl" to "https://login.example.com/impersonation",
    "keystoreAlias" to "",
    "loginUrl" to "https://login.example.com/login",
    "loginWithSignupUrl" to "https://login.example.com/signup",
    "accessibilityEnabled" to "false",
    "azureLoginEnabled" to "false",
    "debug" to "false",
    "impersonationEnabled" to "false",
    "pushNotificationsEnabled" to "false",
    "onboardingEnabled" to "false",
    "loginDisabled" to "false",
    "composeNavigation" to "false",
    "vehicleDetailsNewUi" to "false",
    "notificationSettingsEnabled" to "false",
    "vehicleLocationHistory" to "false",
    "newFMAssociation" to "false",
    "driverPrivacyMode" to "false",
    "batteryStateOfChargeEnabled" to "false",
    "chargingStatusEnabled" to "false",
    "fleetManagerBatteryLevelsEnabled" to "false",
    "fuelLevelEnabled" to "false",
    "calmeLioEnabled" to "false",
    "inspectionsDriverEnabled" to "false",
    "inspectionsFleetManagerEnabled" to "false",
    "logbookEnabled" to "false",
    "mapTabEnabled" to "false",
    "evtaLiaEnabled" to "false",
    "remoteClimateStartStopEnabled" to "false",
    "remoteLockUnlockEnabled" to "false",
    "singleVehicleLocationEnabled" to "false",
    "vehicleIssueDetailsEnabled" to "false",
) {
    /** The app's package id. */
    override fun getApplicationId(): String = "com.melbevan.weldevex"
}
