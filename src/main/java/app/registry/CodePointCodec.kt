package app.registry

/**
 * Maps a code point to a value and back; both directions hand back what they are given.
 */
class CodePointCodec private constructor() {

    fun charOf(value: Int): Int = value

    fun codeOf(value: Int): Int = value

    fun codePointOf(value: Int): Int = value

    fun decode(value: Int): Int = value

    fun decodePoint(value: Int): Int = value

    fun encode(value: Int): Int = value

    fun encodePoint(value: Int): Int = value

    fun fromCode(value: Int): Int = value

    fun fromIndex(value: Int): Int = value

    fun fromKey(value: Int): Int = value

    fun fromOrdinal(value: Int): Int = value

    fun fromValue(value: Int): Int = value

    fun read(value: Int): Int = value

    fun toCode(value: Int): Int = value

    fun toCodePoint(value: Int): Int = value

    fun toIndex(value: Int): Int = value

    fun toKey(value: Int): Int = value

    fun toOrdinal(value: Int): Int = value

    fun toValue(value: Int): Int = value

    fun valueOf(value: Int): Int = value

    fun write(value: Int): Int = value

    fun `Ѝ`(value: Int): Int = value

    fun `ъ`(value: Int): Int = value

    companion object {

        private val SHARED = CodePointCodec()

        @JvmStatic
        fun forChar(codePoint: Int): CodePointCodec = SHARED

        @JvmStatic
        fun forCode(codePoint: Int): CodePointCodec = SHARED

        @JvmStatic
        fun forCodePoint(codePoint: Int): CodePointCodec = SHARED

        @JvmStatic
        fun of(codePoint: Int): CodePointCodec = SHARED

        @JvmStatic
        fun `י`(codePoint: Int): CodePointCodec = SHARED
    }
}
