package app.decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil.size.Scale
import coil.size.Size

/** How a bitmap is decoded: its target size and scale, pixel config and colour space. */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config?,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val size: Size,
    @JvmField val scale: Scale,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultiplied: Boolean
)
