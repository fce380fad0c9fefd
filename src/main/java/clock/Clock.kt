package clock

/**
 * The device clock a time-server request reads: the wall-clock time, and the time since boot that
 * no wall-clock change moves.
 */
interface Clock : WallClock {
    fun elapsedTimeMillis(): Long
}
