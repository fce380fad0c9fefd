package tracking

typealias TrackerImpl = analytics.AnalyticsTrackerImpl
