package app.vitals

/**
 * Bus used to distribute vital monitor's updates to registered listeners.
 *
 * If a listener is added after an update was published it will still receive that value.
 */
internal class VitalsPublisher : VitalsBus {

    /** @suppress */
    private var lastValue: Double = Double.NaN

    /** @suppress */
    private val listeners: MutableMap<VitalListener, VitalInfo> = mutableMapOf()

    /** @suppress */
    private fun notifyListener(listener: VitalListener, value: Double) {
        // EMPTY's extreme min and max make the first sample both min and max.
        val lastInfo = listeners.getOrElse(listener) { VitalInfo.EMPTY }

        // Running mean over all samples received so far.
        val newTotal = lastInfo.sampleCount + 1
        // Example: count 2 with mean 10 and a new value 16 gives (20 + 16) / 3 = 12.
        val newMean = (lastInfo.sampleCount * lastInfo.meanValue + value) / newTotal
        val newInfo = VitalInfo(
            sampleCount = newTotal,
            minValue = kotlin.math.min(value, lastInfo.minValue),
            maxValue = kotlin.math.max(value, lastInfo.maxValue),
            meanValue = newMean
        )
        listener.onVitalUpdate(newInfo)
        synchronized(listeners) {
            listeners[listener] = newInfo
        }
    }

    override fun addListener(listener: VitalListener) {
        lastValue.let {
            synchronized(listeners) {
                listeners[listener] = VitalInfo.EMPTY
            }
            // A listener added after a publish receives the last value at once as its first
            // sample.
            if (!it.isNaN()) notifyListener(listener, it)
        }
    }

    override fun publish(value: Double) {
        lastValue = value
        synchronized(listeners) {
            listeners.keys.forEach { notifyListener(it, value) }
        }
    }
}
