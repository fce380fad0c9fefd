package app.vitals

/** Watches one vital (memory, CPU, frame rate) and tells its listeners of each new level. */
interface VitalsMonitor {
    fun addListener(listener: VitalsListener)

    /** Reports a newly measured level of the vital. */
    fun setLevel(level: Double)
}
