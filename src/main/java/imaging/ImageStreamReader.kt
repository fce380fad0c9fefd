package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

/** Reads one image source: its header (type, orientation) and then its bitmap. */
interface ImageStreamReader {
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    fun getImageType(): ImageHeaderParser.ImageType

    fun getImageOrientation(): Int

    /** Called once the header is read, so the source stops buffering more of the stream. */
    fun stopGrowingBuffers()
}
