package app.media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Serves the bytes of a buffer, up to its limit, to a media extractor or retriever. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= this.buffer.limit()) {
            return -1
        }
        this.buffer.position(position.toInt())
        val count = minOf(size, this.buffer.remaining())
        this.buffer.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {
    }
}
