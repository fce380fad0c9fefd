package pool

/** The image library's pool of byte arrays, under the name the stream image reader uses. */
typealias ByteArrayCache = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
