package analytics

typealias Analytics = AnalyticsTracker
