package coil.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import coil.size.Precision
import coil.size.ViewSizeResolver
import image.target.ViewTarget
import request.LoadRequest

/** Helpers of image load requests: their size precision and their drawables. */
object d {

    /**
     * Whether [request] may be decoded at a size other than the one asked for: never for EXACT,
     * always for INEXACT; for AUTOMATIC when the request set no size resolver (the display size is
     * used), or when its target and size resolver share one ImageView, which scales the image itself.
     */
    @JvmStatic
    fun a(request: LoadRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.target
            val sizeResolver = request.sizeResolver
            sizeResolver == null ||
                target is ViewTarget && sizeResolver is ViewSizeResolver<*> &&
                target.view is ImageView && target.view === sizeResolver.view
        }
    }

    /**
     * The request's own [drawable] if set, else the drawable of [resId] (none for 0), else
     * [default].
     */
    @JvmStatic
    fun b(request: LoadRequest, resId: Int?, drawable: Drawable?, default: Drawable?): Drawable? = when {
        drawable != null -> drawable
        resId != null -> if (resId == 0) null else AppCompatResources.getDrawable(request.context, resId)
        else -> default
    }
}
