package app.rum.tracking

/**
 * Timing of one view: when it started (null once cleared), how long it took, whether it is still
 * being recorded and whether a stop ends the recording.
 */
class ViewTimingState(var startNanos: Long?) {

    var durationNanos: Long = 0L

    var isRecording: Boolean = true

    var endOnStop: Boolean = true
}
