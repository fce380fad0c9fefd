/*
 * Declares a read-only settings contract: sixteen getters return strings and twenty-seven
 * is-methods return booleans. It has no setters and no default bodies, so every implementation
 * must supply each value itself.
 */
package app.config4;

/**
 * Callers depend only on this interface, so adding a method here forces every implementing class
 * to add it before the code compiles again.
 */
public interface ConfigProvider {
    String getAmplitudeAnalyticsKey();

    String getAmplitudeExperimentsKey();

    String getApiBaseUrl();

    String getAppVersionName();

    String getAzureClientId();

    String getAzureLoginUrl();

    String getAzureRedirectUrl();

    String getCookieUrl();

    String getDbEncryptionKey();

    String getHereSDKAccessKey();

    String getHereSDKSecretKey();

    String getIamServiceUrl();

    String getImpersonationLoginUrl();

    String getKeystoreAlias();

    String getLoginUrl();

    String getLoginWithSignupUrl();

    /**
     * From here on every method returns a primitive boolean, so an implementation cannot report an
     * unknown value as null; it must pick true or false.
     */
    boolean isAccessibilityEnabled();

    boolean isAzureLoginEnabled();

    boolean isBatteryStateOfChargeEnabled();

    boolean isChargingStatusEnabled();

    boolean isComposeNavigationEnabled();

    boolean isDebug();

    boolean isDriverPrivacyModeEnabled();

    boolean isFleetManagerBatteryLevelsEnabled();

    boolean isFuelLevelEnabled();

    boolean isCalmeLioEnabled();

    boolean isImpersonationEnabled();

    boolean isInspectionsDriverEnabled();

    boolean isInspectionsFleetManagerEnabled();

    boolean isLogbookEnabled();

    boolean isLoginDisabled();

    boolean isMapTabEnabled();

    boolean isEvtaLiaEnabled();

    boolean isNewFMAssociationEnabled();

    boolean isNewVehicleDetailsUiEnabled();

    boolean isNotificationSettingsEnabled();

    boolean isOnboardingEnabled();

    boolean isPushNotificationsEnabled();

    boolean isRemoteClimateStartStopEnabled();

    boolean isRemoteLockUnlockEnabled();

    boolean isSingleVehicleLocationEnabled();

    boolean isVehicleIssueDetailsEnabled();

    boolean isVehicleLocationHistoryEnabled();
}
