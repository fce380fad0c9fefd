package app.json

/** Writing of JSON string literals. */
object JsonStrings {

    /**
     * Appends [value] as a quoted JSON string: quote and backslash are escaped, and control
     * characters are written as their short escape or as \u00XX.
     */
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append('"')
        for (char in value) {
            when {
                char == '"' -> builder.append("\\\"")
                char == '\\' -> builder.append("\\\\")
                char == '\n' -> builder.append("\\n")
                char == '\r' -> builder.append("\\r")
                char == '\t' -> builder.append("\\t")
                char == '\b' -> builder.append("\\b")
                char == '\u000C' -> builder.append("\\f")
                char < ' ' -> builder.append("\\u00").append(HEX[char.code shr 4]).append(HEX[char.code and 0xF])
                else -> builder.append(char)
            }
        }
        builder.append('"')
    }

    private const val HEX = "0123456789abcdef"
}
