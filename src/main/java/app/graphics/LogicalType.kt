package app.graphics

import android.graphics.Bitmap

/** Size helpers for the image caches. */
object LogicalType {
    /** The bytes that [bitmap]'s pixels take in memory; 0 for no bitmap. */
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap?): Int = bitmap?.allocationByteCount ?: 0
}
