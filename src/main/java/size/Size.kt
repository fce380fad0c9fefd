package size

import com.bumptech.glide.d
import ui.layout.UndefinedDimension

/** The width and height an image is loaded at; either may be undefined. */
class Size(val width: d, val height: d) {
    companion object {
        /** Both sides undefined: the image is loaded at its own size. */
        @JvmField val unspecified = Size(UndefinedDimension.instance, UndefinedDimension.instance)
    }
}
