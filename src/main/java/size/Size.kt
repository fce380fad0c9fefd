package size

import com.bumptech.glide.d

/** The width and height an image is loaded at; either may be undefined. */
class Size(val width: d, val height: d)
