package com.bumptech.glide.load.data

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

/**
 * Keeps an image stream rewindable: [b] buffers it over arrays from the pool and is marked at its
 * start, so reset() goes back there while no more than 5 MB have been read.
 */
class i_2(stream: InputStream, arrayPool: ArrayPool) {
    @JvmField
    val b: RecyclableBufferedInputStream = RecyclableBufferedInputStream(stream, arrayPool)

    init {
        b.mark(5 * 1024 * 1024)
    }
}
