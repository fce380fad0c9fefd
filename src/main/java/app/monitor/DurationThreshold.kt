package app.monitor

/**
 * A duration in milliseconds above which a task is reported.
 */
class DurationThreshold(val thresholdMs: Long)
