package buffer

/**
 * A source read line by line.
 */
interface ListItemData {
    /** The next line without its newline; reading stops with an error past [limit] bytes. */
    fun readLine(limit: Long): String
}
