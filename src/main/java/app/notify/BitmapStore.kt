package app.notify

import android.graphics.Bitmap

/** A pool of bitmaps that can be reused instead of allocated. */
interface BitmapStore {
    /** A bitmap of the size and config, its pixels cleared. */
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap

    /** A bitmap of the size and config whose pixels may hold old content. */
    fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap

    /** Hands a bitmap back to the pool. */
    fun recycle(bitmap: Bitmap)

    /** Frees memory at the given trim level (ComponentCallbacks2). */
    fun trimMemory(level: Int)

    /** Drops every pooled bitmap. */
    fun clear()
}
