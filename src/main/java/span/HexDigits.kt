package span

/**
 * Hexadecimal digits.
 */
object HexDigits {
    /** The value of a hex digit, either case; throws IllegalArgumentException for any other char. */
    @JvmStatic
    fun decodeHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
