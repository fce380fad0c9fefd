package pool

/** The image library's bitmap pool, under the name the drawable transcoder uses. */
typealias BitmapRecycler = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
