package app.vitals

/**
 * Reads one sample of a vital (CPU ticks, memory, …); null when it cannot be read.
 */
interface VitalsReader {

    fun readVitalData(): Double?
}
