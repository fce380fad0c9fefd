@file:JvmName("EventTracking")

package com.bumptech.glide

import analytics.AnalyticsTracker

/** Tracks [eventName] on [analytics] as an event without properties. */
fun q(analytics: AnalyticsTracker, eventName: String) {
    analytics.trackEvent(eventName, null)
}
