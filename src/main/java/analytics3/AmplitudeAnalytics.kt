package analytics3

typealias AmplitudeAnalytics = analytics.AnalyticsTracker
