package tracking

typealias Tracker = analytics.AnalyticsTracker
