package kotlin.sequences

/** Builds the toString texts of the app's response classes and checks required values. */
object a_2 {

    /** [prefix], [value] and [suffix] in that order. */
    @JvmStatic
    fun d(prefix: String, value: Any?, suffix: String): String =
        StringBuilder().append(prefix).append(value).append(suffix).toString()

    /** Requires [value]: a null (e.g. a missing registry entry) throws NullPointerException. */
    @JvmStatic
    fun g(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
