package app.decode

import android.graphics.Paint

/** The paint that draws a decoded bitmap flipped or rotated onto a new one. */
object DecodePaint {

    @JvmField
    val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
