package y

/**
 * Comparison of two ints, as the log level checks use it: negative, zero or positive as [first] is
 * below, equal to or above [second].
 */
object a_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Int = Integer.compare(first, second)
}
