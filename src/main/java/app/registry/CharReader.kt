package app.registry

/**
 * Walks the code points of the text it is given, one at a time.
 */
class CharReader(private val text: String) {

    private var index = 0

    fun hasNext(): Boolean = index < text.length

    fun next(): Int {
        val codePoint = text.codePointAt(index)
        index += Character.charCount(codePoint)
        return codePoint
    }

    fun `_҅`(): Boolean = hasNext()

    fun hasMore(): Boolean = hasNext()

    fun hasMoreCodePoints(): Boolean = hasNext()

    fun hasNextCodePoint(): Boolean = hasNext()

    fun hasRemaining(): Boolean = hasNext()

    fun nextChar(): Int = next()

    fun nextCode(): Int = next()

    fun nextCodePoint(): Int = next()

    fun nextPoint(): Int = next()

    fun `п`(): Int = next()
}
