package clock

/**
 * The wall-clock time, in milliseconds since the epoch.
 */
interface WallClock {
    fun currentTimeMillis(): Long
}
