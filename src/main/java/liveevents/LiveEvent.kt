package liveevents

/** The one-off event live data, as [events.SingleLiveEvent]. */
typealias LiveEvent<T> = events.SingleLiveEvent<T>
