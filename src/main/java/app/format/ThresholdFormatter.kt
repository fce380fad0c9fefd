package app.format

import java.text.NumberFormat

/**
 * Formats a service-rule threshold value for display, with the default locale's digit grouping,
 * e.g. 10000 becomes "10,000" in English.
 */
object ThresholdFormatter {
    fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value.toLong())
}
