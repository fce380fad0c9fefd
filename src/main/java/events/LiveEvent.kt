package events

/** The one-off event live data under its shorter name. */
typealias LiveEvent<T> = SingleLiveEvent<T>
