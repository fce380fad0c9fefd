package app.session

import analytics.AnalyticsTracker
import app.datetime.VehicleDateFormatter

/**
 * What the user properties sent at session start are read from and sent through: the context of
 * the device settings (font scale, screen reader, night mode, density), the context of the display
 * (screen size) and the analytics tracker.
 */
class UserPropertiesUseCase(
    val deviceSettingsProvider: VehicleDateFormatter,
    val displayProvider: VehicleDateFormatter,
    val analyticsTracker: AnalyticsTracker
)
