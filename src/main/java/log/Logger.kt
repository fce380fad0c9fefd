package log

/** The analytics client's logger, under the name its identity properties file uses. */
typealias Logger = com.amplitude.common.Logger
