package buffer

/**
 * A sink written as text: decimal numbers, single bytes and UTF-8 strings.
 */
interface RemoteButtonsContent {
    fun writeDecimal(v: Long): RemoteButtonsContent

    fun writeByte(b: Int): RemoteButtonsContent

    fun writeText(string: String): RemoteButtonsContent
}
