package liveevents

/** The one-off event live data for events of any type, as [events.SingleLiveEvent]. */
typealias LiveEvent = events.SingleLiveEvent<Any?>
