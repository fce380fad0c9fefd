package request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import coil.request.DefaultRequestOptions
import coil.request.Parameters
import coil.size.Precision
import coil.size.SizeResolver
import coil.transform.Transformation
import image.target.Target
import imageload.Tags
import okhttp3.Headers
import size.Scale

/**
 * One image load as the caller asked for it. The resource ids and drawables are the request's own;
 * [defined] holds the defaults used when it sets neither. A null [sizeResolver] means the request
 * set none, so the display size is used.
 */
class LoadRequest(
    val context: Context,
    val target: Target?,
    val transformations: List<Transformation>,
    val bitmapConfig: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: Scale,
    val precision: Precision,
    val sizeResolver: SizeResolver?,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val errorResId: Int?,
    val errorDrawable: Drawable?,
    val fallbackResId: Int?,
    val fallbackDrawable: Drawable?,
    val defined: DefaultRequestOptions,
)
