package androidx.compose.animation

import java.util.Arrays
import java.util.Locale

/** Hash and text helpers of the app's value classes and log messages. */
object b {

    /** ([hash] + [value]) times [multiplier], a step of a field-by-field hash code. */
    @JvmStatic
    fun b(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /**
     * [format] filled in for [locale] with the first [count] of [args]; [expression] names the call
     * in the message thrown when it gives no text.
     */
    @JvmStatic
    fun u(args: Array<Any?>, count: Int, locale: Locale, format: String, expression: String): String =
        checkNotNull(String.format(locale, format, *Arrays.copyOf(args, count))) { "$expression must not be null" }
}
