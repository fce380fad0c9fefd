package livedata

/** The one-off event live data, as [events.SingleLiveEvent]. */
typealias SingleLiveEvent<T> = events.SingleLiveEvent<T>
