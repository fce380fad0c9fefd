@file:JvmName("EventTrackingExtensions")

package com.bumptech.glide

import analytics.AnalyticsTracker

/** Tracks [eventName] on this analytics as an event without properties. */
fun AnalyticsTracker.q(eventName: String) {
    trackEvent(eventName, null)
}
