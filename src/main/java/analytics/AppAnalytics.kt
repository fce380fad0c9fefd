package analytics

typealias AppAnalytics = AnalyticsTracker
