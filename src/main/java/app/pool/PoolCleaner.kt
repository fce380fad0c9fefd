package app.pool

import android.graphics.Bitmap
import bitmaps.PoolEntry

/** A pool that takes bitmaps back for reuse. */
interface PoolCleaner {
    fun put(bitmap: Bitmap, entry: PoolEntry)
}
