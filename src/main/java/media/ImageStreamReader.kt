package media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.IOException

/** A source of one encoded image that the decoder reads its type, orientation and pixels from. */
interface ImageStreamReader {

    @Throws(IOException::class)
    fun getImageType(): ImageType

    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?

    /** Lets buffers that grow while reading stop growing, once the header has been read. */
    fun stopGrowingBuffers()

    /** The EXIF orientation of the image, or -1 when none is known. */
    @Throws(IOException::class)
    fun getOrientation(): Int
}
