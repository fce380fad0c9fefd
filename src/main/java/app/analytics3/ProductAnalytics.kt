package app.analytics3

import analytics.AnalyticsTracker

/**
 * The app's product analytics as the application and the view models receive it. The tracker that
 * the app component provides implements it; Java code casts to it by this name.
 */
interface ProductAnalytics : AnalyticsTracker
