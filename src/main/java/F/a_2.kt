package F

/**
 * JSON string escapes: [e] holds, for each ASCII code, the text written in place of that character
 * inside a quoted JSON string, or null where the character is written as is.
 */
object a_2 {
    @JvmField
    val e: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (code in 0..0x1f) {
            table[code] = String.format("\\u%04x", code)
        }
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table['\u000c'.code] = "\\f"
    }
}
