package liveevent

/** The one-off event live data, as [events.SingleLiveEvent]. */
typealias SingleLiveEvent<T> = events.SingleLiveEvent<T>

/** The one-off event live data, as [events.SingleLiveEvent]. */
typealias LiveEvent<T> = events.SingleLiveEvent<T>
