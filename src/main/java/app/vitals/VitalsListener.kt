package app.vitals

/** The listener of a vital under the name the monitors give it. */
typealias VitalsListener = VitalListener
