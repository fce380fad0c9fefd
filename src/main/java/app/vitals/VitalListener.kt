package app.vitals

/** Receives the running summary of a vital each time a new value is published. */
interface VitalListener {
    fun onVitalUpdate(info: VitalInfo)
}

/** The listener of a vital under the name the monitors give it. */
typealias VitalsListener = VitalListener
