package app.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Keeps the last failure of a read, since BitmapFactory swallows it and only returns null; the
 * caller rethrows [exception] after each decode pass.
 */
class CatchingByteSource(delegate: Source) : ForwardingSource(delegate) {

    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}
