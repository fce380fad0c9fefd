package tm

/** The analytics tracker under the name the logbook filter view model imports; see [analytics.AnalyticsTracker]. */
typealias EventTracker = analytics.AnalyticsTracker
