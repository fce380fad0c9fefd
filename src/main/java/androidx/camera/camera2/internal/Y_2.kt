package androidx.camera.camera2.internal

/** String joins shared by the app's texts, URLs and log messages. */
object Y_2 {

    /** [first] followed by [second]. */
    @JvmStatic
    fun l(first: String?, second: String?): String = StringBuilder().append(first).append(second).toString()

    /** [first], [separator] and [second] in that order. */
    @JvmStatic
    fun m(first: String?, separator: String?, second: String?): String =
        StringBuilder().append(first).append(separator).append(second).toString()

    /**
     * The start of a toString text: [prefix], [id], [middle], [position] and [suffix] in that order;
     * the caller appends the rest.
     */
    @JvmStatic
    fun v(prefix: String, id: Int, position: Int, middle: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(id).append(middle).append(position).append(suffix)
}
