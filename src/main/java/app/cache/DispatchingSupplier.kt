/*
 * Zero-argument supplier whose kind picks what it builds from input: a polymorphic descriptor
 * bound to its base class, a descriptor hash code, the image loader's current request defaults, a
 * decoded image drawable, a SearchEngine, or a MapViewState set up by a caller's function. The
 * decode branch reads the buffered source in steps. A first peek reads bounds and mime type, and
 * an optional second peek reads EXIF orientation. It then picks config, sample size and density
 * scaling, decodes for real, and finally mirrors or rotates the bitmap. After each read, any error
 * stored by ErrorCapturingSource is rethrown, so a failed read surfaces as its own exception and
 * not only as a null or partial decode.
 */
package app.cache

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import app.decode.BitmapDecoder
import app.disk.ErrorCapturingSource
import app.decode.DecodePaint
import coil.decode.DecodeResult as DecodedImage
import app.decode.ExifData
import app.decode.ExifMimeTypes
import coil.decode.ResourceMetadata
import app.exif.ExifInputStream
import app.image.ImageLoaderState
import buffer.Buffers
import app.io.SourceInputStream
import app.map.MapViewState
import app.serialization.descriptors.ClassBoundDescriptor
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorImpl
import app.serialization.descriptors.PolymorphicKindHolder
import app.serialization.support.SerializationSupport
import coil.size.Scale as ScaleMode
import coil.size.Size as TargetSize
import com.here.sdk.search.SearchEngine
import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class DispatchingSupplier(@JvmField val input: Any?, @JvmField val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val serializer = input as PolymorphicSerializer
        // The DispatchingFunction1 of kind 0 passed here holds the code that adds the "type" and
        // "value" elements for this serializer. The result is then bound to the serializer's
        // baseClass.
        val descriptor = com.bumptech.glide.d.g(
          "kotlinx.serialization.Polymorphic",
          PolymorphicKindHolder.kind,
          emptyArray<Descriptor>(),
          DispatchingFunction1(serializer, 0)
        )
        ClassBoundDescriptor(descriptor, serializer.baseClass)
      }
      1 -> {
        val descriptor = input as DescriptorImpl
        SerializationSupport.descriptorHashCode(descriptor, descriptor.typeParameters)
      }
      2 -> {
        (input as ImageLoaderState).requestDefaults.value
      }
      3 -> {
        // Decodes the bitmap with sampling, density scaling and EXIF orientation applied
        val options = BitmapFactory.Options()
        val decoder = input as BitmapDecoder
        val imageSource = decoder.imageSource
        val catchingSource = ErrorCapturingSource(imageSource.openSource())
        val bufferedSource = Buffers.buffer(catchingSource)

        // First pass only reads the image bounds and mime type
        options.inJustDecodeBounds = true
        // peek() reads ahead without consuming, so the full decode later still starts at the first
        // byte.
        BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
        catchingSource.lastError?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // Exif policy ordinal 0 never reads EXIF, 1 reads it only for mime types in
        // ExifMimeTypes.supported, and 2 always reads it.
        val readsExif = when (decoder.exifPolicy.ordinal) {
          0 -> false
          1 -> mimeType != null && mimeType in ExifMimeTypes.supported
          2 -> true
          else -> throw NoWhenBranchMatchedException()
        }
        val exifData = if (readsExif) {
          val exif = ExifInterface(ExifInputStream(SourceInputStream(bufferedSource.peek(), 1)))
          ExifData(exif.isFlipped, exif.rotationDegrees)
        } else {
          ExifData.NONE
        }
        catchingSource.lastError?.let { throw it }

        options.inMutable = false
        val decodeOptions = decoder.decodeOptions
        val colorSpace = decodeOptions.colorSpace
        if (colorSpace != null) {
          options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = decodeOptions.premultiplied

        val rotation = exifData.rotationDegrees
        val flipped = exifData.isFlipped
        var config = decodeOptions.config
        // A mirrored or rotated image is redrawn through a Canvas further down, so a null or
        // HARDWARE config is replaced by ARGB_8888.
        if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
          config = Bitmap.Config.ARGB_8888
        }
        // JPEG has no alpha channel, so when allowed, RGB_565 halves the memory of an ARGB_8888
        // decode.
        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
          options.outMimeType == "image/jpeg"
        ) {
          config = Bitmap.Config.RGB_565
        }
        // A source reported as RGBA_F16 keeps that wide config unless HARDWARE was asked for.
        options.inPreferredConfig =
          if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
            Bitmap.Config.RGBA_F16
          } else {
            config
          }

        val metadata = imageSource.metadata()
        val context = decodeOptions.context
        val size = decodeOptions.size
        // A resource decoded at its original size is not sampled and is scaled only from the
        // resource density to the display density.
        if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
          options.inSampleSize = 1
          options.inScaled = true
          options.inDensity = metadata.density
          options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
          // For 90 and 270 degree rotations, width and height are swapped so that the target size
          // applies to the image as it will be shown.
          val srcWidth = if (rotation == 90 || rotation == 270) options.outHeight else options.outWidth
          val srcHeight = if (rotation == 90 || rotation == 270) options.outWidth else options.outHeight
          val scale = decodeOptions.scale
          val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else coil.util.f.f(size.width, scale)
          val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else coil.util.f.f(size.height, scale)

          // For example, a 4000x3000 source with a 1000x1000 target gives highestOneBit(4)=4 and
          // highestOneBit(3)=2, so FILL samples by 2 and FIT by 4.
          val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
          val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
          val sampleSize = when (scale) {
            ScaleMode.FILL -> min(widthRatio, heightRatio)
            ScaleMode.FIT -> max(widthRatio, heightRatio)
          }
          // When the source is smaller than the target, the ratio is 0 (500/1000), so the sample
          // size is raised to 1.
          options.inSampleSize = sampleSize.coerceAtLeast(1)
          val sample = options.inSampleSize.toDouble()

          // Continuing the example with FILL: sampling by 2 gives 2000x1500, so the scales are 0.5
          // and about 0.667. FILL takes the larger, which yields about 1333x1000 and covers the
          // target.
          val widthScale = dstWidth / (srcWidth / sample)
          val heightScale = dstHeight / (srcHeight / sample)
          var scaleFactor = when (scale) {
            ScaleMode.FILL -> max(widthScale, heightScale)
            ScaleMode.FIT -> min(widthScale, heightScale)
          }
          // With inexact sizes allowed, the factor is capped at 1.0, so the image is only ever
          // scaled down.
          if (decodeOptions.allowInexactSize) {
            scaleFactor = scaleFactor.coerceAtMost(1.0)
          }
          options.inScaled = scaleFactor != 1.0
          if (options.inScaled) {
            // BitmapFactory scales by inTargetDensity / inDensity. Keeping one side at
            // Int.MAX_VALUE keeps the ratio precise; a factor of 0.5 sets the target density to
            // about half of Int.MAX_VALUE.
            if (scaleFactor > 1.0) {
              options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
              options.inTargetDensity = Int.MAX_VALUE
            } else {
              options.inDensity = Int.MAX_VALUE
              options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
            }
          }
        } else {
          options.inSampleSize = 1
          options.inScaled = false
        }

        // use closes the buffered source, and with it the underlying source, once the final decode
        // finishes.
        val decoded = bufferedSource.use {
          BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
        }
        catchingSource.lastError?.let { throw it }
        var bitmap = checkNotNull(decoded) {
          "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        }
        // The display density is stamped on the bitmap so that BitmapDrawable draws it without
        // further density scaling.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // The matrix mirrors first and then rotates about the centre. mapRect gives the moved
        // bounds, and the translation shifts them back to the origin. For example, a 200x100
        // bitmap rotated 90 degrees maps to left 50 and top -50, so it is shifted by (-50, 50)
        // into a 100x200 bitmap.
        if (flipped || rotation > 0) {
          val matrix = Matrix()
          val centerX = bitmap.width / 2.0f
          val centerY = bitmap.height / 2.0f
          if (flipped) {
            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
          }
          if (rotation > 0) {
            matrix.postRotate(rotation.toFloat(), centerX, centerY)
          }
          val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
          matrix.mapRect(rect)
          if (rect.left != 0.0f || rect.top != 0.0f) {
            matrix.postTranslate(-rect.left, -rect.top)
          }
          val transformed = if (rotation == 90 || rotation == 270) {
            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
          } else {
            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
          }
          Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaint.paint)
          // Only the transformed copy is returned, so the original bitmap's memory is released
          // here.
          bitmap.recycle()
          bitmap = transformed
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // The flag is true whenever sampling or density scaling was applied, meaning the drawable
        // is not at full source resolution.
        DecodedImage(drawable, options.inSampleSize > 1 || options.inScaled)
      }
      4 -> {
        // A SearchEngine passed as input is reused; only a null input creates a new one.
        input as SearchEngine? ?: SearchEngine()
      }
      else -> {
        // The function's own return value is ignored; the supplier always returns the state that
        // the function was given.
        val mapViewState = MapViewState()
        @Suppress("UNCHECKED_CAST")
        (input as Function1<MapViewState, Any?>).invoke(mapViewState)
        mapViewState
      }
    }
  }
}
