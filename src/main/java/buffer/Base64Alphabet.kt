package buffer

/**
 * The symbols of Base64 (RFC 4648), in the order of their 6-bit values.
 */
object Base64Alphabet {
    @JvmField
    val BASE64: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII)
}
