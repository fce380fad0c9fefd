package app.support

import java.io.IOException

/** Reads an image header byte by byte from a stream. */
interface ByteReader {
    /** The next byte, 0 to 255. */
    @Throws(IOException::class)
    fun readUnsignedByte(): Short

    /** Reads up to [byteCount] bytes into [buffer] and returns how many were read. */
    @Throws(IOException::class)
    fun readFully(byteCount: Int, buffer: ByteArray?): Int

    /** The next two bytes as a big-endian value. */
    @Throws(IOException::class)
    fun readUnsignedShort(): Int

    /** Skips up to [byteCount] bytes and returns how many were skipped. */
    @Throws(IOException::class)
    fun skip(byteCount: Long): Long
}
