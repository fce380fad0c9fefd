package app.startup

/**
 * The user-property update that the analytics client sends: the Amplitude SDK's Identify.
 */
typealias Identify = com.amplitude.core.events.Identify
