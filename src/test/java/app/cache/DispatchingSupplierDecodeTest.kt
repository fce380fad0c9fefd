package app.cache

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.decode.BitmapDecoder
import app.decode.DecodeOptions
import app.decode.DecodeSource
import coil.decode.DecodeResult
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.size.Scale
import coil.size.Size
import okio.Buffer
import okio.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class DispatchingSupplierDecodeTest {

    @Test
    fun fillDecodeOfA40x20ImageInto10x10SamplesBy2AndNeverUpscales() {
        val png = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        val source = object : DecodeSource {
            override fun openSource(): Source = Buffer().write(png)
            override fun metadata(): ImageSource.Metadata? = null
        }
        val options = DecodeOptions(
            RuntimeEnvironment.getApplication(), Bitmap.Config.ARGB_8888, null, Size(10, 10),
            Scale.FILL, allowInexactSize = true, allowRgb565 = false, premultiplied = true
        )

        val result = DispatchingSupplier(BitmapDecoder(source, options, ExifOrientationPolicy.RESPECT_PERFORMANCE), 3)
            .invoke() as DecodeResult

        // FILL samples by the smaller ratio (20/10 -> 2), and 20x10 already fills 10x10, so it stays.
        val bitmap = (result.drawable as BitmapDrawable).bitmap
        assertEquals(20, bitmap.width)
        assertEquals(10, bitmap.height)
        assertTrue(result.isSampled)
    }
}
