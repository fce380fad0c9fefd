package amplitude

typealias AmplitudeAnalytics = analytics.AnalyticsTracker
