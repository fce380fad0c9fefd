package y

/** Comparison of two log levels by their order. */
object a_2 {

    /** Negative, zero or positive as [first] is below, equal to or above [second]. */
    @JvmStatic
    fun a(first: Int, second: Int): Int = Integer.compare(first, second)
}
