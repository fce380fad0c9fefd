package request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil.request.Parameters
import imageload.Tags
import okhttp3.Headers
import size.Scale
import size.Size

/** The options one image load is decoded with, worked out from its request and size. */
class LoadOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
)
