package kotlin.text

/** Whether this text starts with [char]. */
fun CharSequence.H(char: Char): Boolean = startsWith(char)
