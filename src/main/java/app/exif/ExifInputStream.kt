package app.exif

import java.io.InputStream

/**
 * Hands a stream to ExifInterface, which stops reading once available() says nothing is left:
 * available() stays at a gigabyte, larger than any image, until the end of the stream is read.
 */
class ExifInputStream(private val delegate: InputStream) : InputStream() {

    @Volatile
    private var availableBytes = 1024 * 1024 * 1024

    override fun read(): Int = seen(delegate.read())

    override fun read(b: ByteArray): Int = seen(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = seen(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun seen(bytesRead: Int): Int {
        if (bytesRead == -1) {
            availableBytes = 0
        }
        return bytesRead
    }
}
