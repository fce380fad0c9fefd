package text

/** Text joining helpers for models' toString. */
object StringBuilders {

    /** A builder holding the parts' texts in order; a null part is written as "null". */
    @JvmStatic
    fun of(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }
}

/** The parts' texts joined in order, as [StringBuilders.of]. */
object TextConcat {

    @JvmStatic
    fun join(vararg parts: Any?): String = StringBuilders.of(*parts).toString()
}
