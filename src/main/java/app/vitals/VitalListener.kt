package app.vitals

/**
 * Receives the running statistics of a vital after each sample.
 */
interface VitalListener {

    fun onVitalUpdate(info: VitalInfo)
}
