package analytics

typealias AnalyticsImpl = AnalyticsTrackerImpl
