package app.vitals

/**
 * Carries each sample of a vital to the listeners registered on it.
 */
interface VitalsBus {

    fun publish(value: Double)

    fun addListener(listener: VitalListener)
}
