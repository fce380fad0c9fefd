package app.bitmaps

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

/** Turns drawable resources into bitmaps, e.g. for map marker images. */
object BitmapProvider {
    /**
     * Draws the drawable [resId] (a bitmap or a vector) at its intrinsic size. Throws
     * Resources.NotFoundException when there is no such drawable.
     */
    @JvmStatic
    fun bitmapFromResource(resources: Resources, @DrawableRes resId: Int): Bitmap {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
            ?: throw Resources.NotFoundException("Drawable not found: $resId")
        return drawable.toBitmap()
    }
}
