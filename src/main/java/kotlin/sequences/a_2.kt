package kotlin.sequences

/** Builds the toString texts of the app's response classes. */
object a_2 {

    /** [prefix], [value] and [suffix] in that order. */
    @JvmStatic
    fun d(prefix: String, value: Any?, suffix: String): String =
        StringBuilder().append(prefix).append(value).append(suffix).toString()
}
