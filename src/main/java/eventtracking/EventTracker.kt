package eventtracking

/** The analytics tracker under the name the productivity view model imports; see [analytics.AnalyticsTracker]. */
typealias EventTracker = analytics.AnalyticsTracker

typealias EventTrackerImpl = analytics.AnalyticsTrackerImpl
