package events

/** An event as the analytics client's plugins receive and return it: the analytics library's event. */
typealias InputEvent = com.amplitude.core.events.BaseEvent
