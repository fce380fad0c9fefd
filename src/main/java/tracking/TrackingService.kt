package tracking

typealias TrackingService = analytics.AnalyticsTracker
