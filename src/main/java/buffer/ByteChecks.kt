package buffer

/**
 * Bounds checks of byte ranges.
 */
object ByteChecks {
    /** Throws ArrayIndexOutOfBoundsException unless [offset] and [count] lie within [size]. */
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, count: Int) {
        if (offset < 0 || count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
