package tracking

/** The analytics tracker under the name the logbook list fragment imports; see [analytics.AnalyticsTracker]. */
typealias EventTracker = analytics.AnalyticsTracker
