package A1

/** Writes serialized events into the batch that is open for writing. */
interface a_2 {

    /** Writes one serialized event; false when it could not be written. */
    fun a(event: ByteArray): Boolean
}
