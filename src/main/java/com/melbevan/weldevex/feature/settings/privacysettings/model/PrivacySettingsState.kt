package com.melbevan.weldevex.feature.settings.privacysettings.model

/**
 * The privacy settings screen's two opt-in toggles.
 *
 * @property isAnalyticsEnabled Analytics and usage data may be collected.
 * @property isPerformanceEnabled Crash and performance reports may be sent.
 */
data class PrivacySettingsState(
    val isAnalyticsEnabled: Boolean,
    val isPerformanceEnabled: Boolean,
)
