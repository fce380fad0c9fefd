package buffer

import okio.BufferedSource
import okio.Source
import okio.buffer as bufferOf

/** Buffering of byte sources, on okio. */
object Buffers {

    /** A buffered source that reads ahead from [source]. */
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.bufferOf()
}
