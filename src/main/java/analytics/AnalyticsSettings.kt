package analytics

/**
 * The Amplitude SDK's flags for the events it tracks by itself (sessions, app lifecycles, deep
 * links, screen views), under the name the app reads them by.
 */
@Suppress("DEPRECATION")
typealias AnalyticsSettings = com.amplitude.android.DefaultTrackingOptions
