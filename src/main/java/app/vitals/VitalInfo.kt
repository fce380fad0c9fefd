package app.vitals

/**
 * Data for a vital.
 *
 * @constructor Constructs a VitalInfo
 *
 * @param sampleCount Number of data points gathered over which stats are calculated.
 * @param minValue The lowest value of the vital so far.
 * @param maxValue The highest value of the vital so far.
 * @param meanValue The average value of the vital so far.
 */
data class VitalInfo(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    internal companion object {
        /**
         * Min at MAX_VALUE and max at -MAX_VALUE let any first sample replace both; the mean gets
         * weight 0.
         */
        val EMPTY = VitalInfo(
            sampleCount = 0,
            minValue = Double.MAX_VALUE,
            maxValue = -Double.MAX_VALUE,
            meanValue = 0.0
        )
    }
}
