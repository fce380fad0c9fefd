package buffer

/**
 * An immutable run of bytes. [utf8] keeps the text the bytes were encoded from, when known.
 */
class ByteSequence(val data: ByteArray) {
    var utf8: String? = null

    companion object {
        @JvmField
        val EMPTY: ByteSequence = ByteSequence(ByteArray(0))
    }
}
