package bytes

import java.io.InputStream
import java.nio.ByteBuffer

/** Reads the remaining bytes of [buffer], moving its position; mark and reset are supported. */
class ByteBufferInputStream(private val buffer: ByteBuffer) : InputStream() {

    private var markPosition = -1

    override fun available(): Int = buffer.remaining()

    override fun read(): Int = if (buffer.hasRemaining()) buffer.get().toInt() and 0xff else -1

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (!buffer.hasRemaining()) return -1
        val count = Math.min(len, buffer.remaining())
        buffer.get(b, off, count)
        return count
    }

    override fun skip(n: Long): Long {
        if (!buffer.hasRemaining()) return -1
        val count = Math.min(n, buffer.remaining().toLong())
        buffer.position(buffer.position() + count.toInt())
        return count
    }

    @Synchronized
    override fun mark(readlimit: Int) {
        markPosition = buffer.position()
    }

    override fun markSupported(): Boolean = true

    @Synchronized
    override fun reset() {
        if (markPosition == -1) throw java.io.IOException("Cannot reset to unset mark position")
        buffer.position(markPosition)
    }
}
