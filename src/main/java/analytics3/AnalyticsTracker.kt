package analytics3

typealias AnalyticsTracker = analytics.AnalyticsTracker
