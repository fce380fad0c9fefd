package tracking

typealias Analytics = analytics.AnalyticsTracker
