package app.featureflags

import android.content.SharedPreferences
import config.ConfigProvider
import app.core.MultiTypeHolder as FeatureFlagsDebugDataSource
import app.experiments.ExperimentsHolder
import app.flags.StaticFeatureFlag

/**
 * The app's settings as the dependency graph provides them. Keys, URLs and names come from the
 * build's environment config in [debugDataSource]. A flag stored in the debug preferences under
 * its own name overrides the config's value, and a flag an experiment decides takes the value the
 * experiments store holds under that name, falling back on the former. Every read goes to the
 * preferences, so a change made on the debug screen applies to the next read.
 */
class FeatureFlags(
    private val debugDataSource: FeatureFlagsDebugDataSource,
    private val fleetManagerIssueDetailsFeatureFlag: ExperimentsHolder,
    private val commandControlLockUnlockFeatureFlag: ExperimentsHolder,
    private val remoteClimateStartStopFeatureFlag: ExperimentsHolder,
    private val batteryStateOfChargeFeatureFlag: ExperimentsHolder,
    private val chargingStatusFeatureFlag: ExperimentsHolder,
    private val singleVehicleLocationFeatureFlag: ExperimentsHolder,
    private val singleVehicleLocationMapFeatureFlag: StaticFeatureFlag,
    private val fleetBatteryLevelsFeatureFlag: ExperimentsHolder,
    private val fuelLevelFlag: ExperimentsHolder,
    private val fleetManagerInspectionFlag: ExperimentsHolder,
    private val driverInspectionFlag: ExperimentsHolder,
    private val mapTabFeatureFlag: ExperimentsHolder,
    private val evtaLiaFeatureFlag: ExperimentsHolder,
    private val calmeLioFeatureFlag: ExperimentsHolder,
    private val logbookFeatureFlag: ExperimentsHolder,
    private val notificationSettingsFeatureFlag: ExperimentsHolder,
    private val telteRexFeatureFlag: ExperimentsHolder,
    private val driverPrivacyModeFeatureFlag: ExperimentsHolder,
) : ConfigProvider {

    private fun config(key: String): String = debugDataSource.loadEnvironmentConfig()[key] as String

    private fun flag(key: String): Boolean =
        (debugDataSource.preferences as SharedPreferences).getBoolean(
            key,
            (debugDataSource.loadEnvironmentConfig()[key] as String?).toBoolean()
        )

    private fun ExperimentsHolder.flag(key: String): Boolean =
        amplitudeExperiments.preferences.getBoolean(key, this@FeatureFlags.flag(key))

    override fun getAmplitudeAnalyticsKey(): String = config("amplitudeAnalyticsKey")

    override fun getAmplitudeExperimentsKey(): String = config("amplitudeExperimentsKey")

    override fun getApiBaseUrl(): String = config("apiBaseUrl")

    override fun getAppVersionName(): String = config("appVersionName")

    override fun getAzureClientId(): String = config("azureClientId")

    override fun getAzureLoginUrl(): String = config("azureLoginUrl")

    override fun getAzureRedirectUrl(): String = config("azureRedirectUrl")

    override fun getCookieUrl(): String = config("cookieUrl")

    override fun getDbEncryptionKey(): String = config("dbEncryptionKey")

    override fun getHereSDKAccessKey(): String = config("hereSDKAccessKey")

    override fun getHereSDKSecretKey(): String = config("hereSDKSecretKey")

    override fun getIamServiceUrl(): String = config("iamServiceUrl")

    override fun getImpersonationLoginUrl(): String = config("impersonationLoginUrl")

    override fun getKeystoreAlias(): String = config("keystoreAlias")

    override fun getLoginUrl(): String = config("loginUrl")

    override fun getLoginWithSignupUrl(): String = config("loginWithSignupUrl")

    override fun isAccessibilityEnabled(): Boolean = flag("accessibilityEnabled")

    override fun isAzureLoginEnabled(): Boolean = flag("azureLoginEnabled")

    override fun isBatteryStateOfChargeEnabled(): Boolean =
        batteryStateOfChargeFeatureFlag.flag("batteryStateOfChargeEnabled")

    override fun isChargingStatusEnabled(): Boolean = chargingStatusFeatureFlag.flag("chargingStatusEnabled")

    override fun isComposeNavigationEnabled(): Boolean = flag("composeNavigation")

    override fun isDebug(): Boolean = flag("debug")

    override fun isDriverPrivacyModeEnabled(): Boolean = driverPrivacyModeFeatureFlag.flag("driverPrivacyMode")

    override fun isFleetManagerBatteryLevelsEnabled(): Boolean =
        fleetBatteryLevelsFeatureFlag.flag("fleetManagerBatteryLevelsEnabled")

    override fun isFuelLevelEnabled(): Boolean = fuelLevelFlag.flag("fuelLevelEnabled")

    override fun isCalmeLioEnabled(): Boolean = calmeLioFeatureFlag.flag("calmeLioEnabled")

    override fun isImpersonationEnabled(): Boolean = flag("impersonationEnabled")

    override fun isInspectionsDriverEnabled(): Boolean = driverInspectionFlag.flag("inspectionsDriverEnabled")

    override fun isInspectionsFleetManagerEnabled(): Boolean =
        fleetManagerInspectionFlag.flag("inspectionsFleetManagerEnabled")

    override fun isLogbookEnabled(): Boolean = logbookFeatureFlag.flag("logbookEnabled")

    override fun isLoginDisabled(): Boolean = flag("loginDisabled")

    override fun isMapTabEnabled(): Boolean = mapTabFeatureFlag.flag("mapTabEnabled")

    override fun isEvtaLiaEnabled(): Boolean = evtaLiaFeatureFlag.flag("evtaLiaEnabled")

    override fun isNewFMAssociationEnabled(): Boolean = flag("newFMAssociation")

    override fun isNewVehicleDetailsUiEnabled(): Boolean = flag("vehicleDetailsNewUi")

    override fun isNotificationSettingsEnabled(): Boolean =
        notificationSettingsFeatureFlag.flag("notificationSettingsEnabled")

    override fun isOnboardingEnabled(): Boolean = flag("onboardingEnabled")

    override fun isPushNotificationsEnabled(): Boolean = flag("pushNotificationsEnabled")

    override fun isRemoteClimateStartStopEnabled(): Boolean =
        remoteClimateStartStopFeatureFlag.flag("remoteClimateStartStopEnabled")

    override fun isRemoteLockUnlockEnabled(): Boolean =
        commandControlLockUnlockFeatureFlag.flag("remoteLockUnlockEnabled")

    override fun isSingleVehicleLocationEnabled(): Boolean =
        singleVehicleLocationFeatureFlag.flag("singleVehicleLocationEnabled")

    override fun isVehicleIssueDetailsEnabled(): Boolean =
        fleetManagerIssueDetailsFeatureFlag.flag("vehicleIssueDetailsEnabled")

    override fun isVehicleLocationHistoryEnabled(): Boolean = flag("vehicleLocationHistory")

    override fun isFleetManagerOnly(): Boolean = flag("fleetManagerOnly")

    override fun isRoleSelectionEnabled(): Boolean = flag("roleSelectionEnabled")

    override fun isForceUpdateEnabled(): Boolean = flag("forceUpdateEnabled")

    override fun getRefreshTokenUrl(): String = config("refreshTokenUrl")

    override fun baseUrl(): String = config("wallboxBaseUrl")
}
