package tracking

typealias AnalyticsTracker = analytics.AnalyticsTracker
