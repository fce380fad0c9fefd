package app.dispatchers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Supplies the bitmaps that the map draws, such as marker images and the location centre, from
 * the app's resources.
 */
open class AppDispatchers {

    /** The shared instance, for callers that keep no instance of their own. */
    companion object : AppDispatchers() {

        /**
         * Draws the drawable [resId], vector drawables included, into a bitmap of its intrinsic
         * size.
         */
        @JvmStatic
        fun loadBitmap(resources: Resources, @DrawableRes resId: Int): Bitmap {
            val drawable = ResourcesCompat.getDrawable(resources, resId, null)
                ?: throw Resources.NotFoundException("Drawable $resId")
            val bitmap = Bitmap.createBitmap(
                if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
                if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
