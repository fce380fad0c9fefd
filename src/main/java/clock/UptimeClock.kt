package clock

/**
 * The time since boot, in milliseconds, sleep included.
 */
interface UptimeClock {
    fun elapsedRealtime(): Long
}
