/*
 * Implements several interfaces whose members do nothing here, apart from isReady, which reports
 * true. The real work is in two static helpers. scaleBitmap shrinks an image so its longer side is
 * at most maxSize while keeping the aspect ratio. rotateBitmap rotates an image and recycles the
 * input when it returns a new bitmap.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.cache3.CacheTrimmer
import app.notify.NotificationSink
import app.pool.PoolCleaner
import app.vitals.VitalsListener
import app.vitals.VitalsMonitor
import bitmaps.PoolEntry

class BitmapTransformer : DialogMessage, VitalsMonitor, CacheTrimmer, NotificationSink, PoolCleaner {

    override fun attach(context: Context) {}

    override fun addListener(listener: VitalsListener) {}

    override fun isReady() = true

    override fun initialize(context: Context) {}

    override fun release() {}

    override fun setLevel(level: Double) {}

    override fun put(bitmap: Bitmap, entry: PoolEntry) {}

    override fun shutdown() {}

    companion object {
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
            // The longer side is clamped to maxSize and the other side is divided by the same
            // factor; images already within maxSize keep their size.
            var newWidth: Int
            var newHeight: Int
            if (bitmap.width > bitmap.height) {
                if (bitmap.width > maxSize) {
                    newWidth = maxSize
                    val scaleFactor = bitmap.width.toFloat() / newWidth
                    // For example, 4000 by 3000 with maxSize 1000 gives a factor of 4.0 and a
                    // height of 750; toInt truncates, so 1000 by 333 with maxSize 500 gives a
                    // height of 166.
                    newHeight = (bitmap.height / scaleFactor).toInt()
                } else {
                    newWidth = bitmap.width
                    newHeight = bitmap.height
                }
            } else if (bitmap.width < bitmap.height) {
                if (bitmap.height > maxSize) {
                    newHeight = maxSize
                    val scaleFactor = bitmap.height.toFloat() / newHeight
                    newWidth = (bitmap.width / scaleFactor).toInt()
                } else {
                    newWidth = bitmap.width
                    newHeight = bitmap.height
                }
            } else {
                // Square images need no factor, since both sides become maxSize.
                if (bitmap.width > maxSize) {
                    newWidth = maxSize
                    newHeight = maxSize
                } else {
                    newWidth = bitmap.width
                    newHeight = bitmap.height
                }
            }
            // The filter flag set to true asks for bilinear filtering while scaling.
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, rotationAngle: Int): Bitmap {
            val matrix = Matrix()
            // With a 90 degree turn, a 400 by 300 bitmap comes back as 300 by 400, because
            // createBitmap fits the output to the rotated bounds.
            matrix.postRotate(rotationAngle.toFloat())

            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            // The input is recycled unless it is returned as is, so callers must use only the
            // returned bitmap afterward.
            if (rotatedBitmap !== bitmap) {
                bitmap.recycle()
            }

            return rotatedBitmap
        }
    }
}
