@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import coil.disk.DiskCache
import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse
import java.io.Closeable

/**
 * Resource helpers of the app's disk cache, the image disk cache itself, and the pixel size of an
 * image dimension.
 */
object f {

    /** The bitmap configs that transformations can work on; others are decoded as ARGB_8888. */
    @JvmField
    val a: Set<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        setOf(Bitmap.Config.ARGB_8888)
    }

    /** Closes [closeable], rethrowing a runtime exception and ignoring any other failure. */
    @JvmStatic
    fun a(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /**
     * The image disk cache of the process, the one image loaders use unless given another: Coil's
     * own, which it keeps internal.
     */
    @JvmStatic
    fun d(context: Context): DiskCache = SingletonDiskCache.get(context)

    /**
     * The pixels of [dimension]; an undefined one is the smallest int for FILL and the largest for
     * FIT, so the other side of the size decides.
     */
    @JvmStatic
    fun f(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
