package Ca

/**
 * One time sync result: the device clock's current time [a] and elapsed time [b] when it was taken,
 * and the offset [c] of the server's time from the device clock, in milliseconds.
 */
class d(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long)
