package util

import com.airbnb.lottie.utils.Utils

/** Screen measures for animation compositions. */
object CompositionUtils {
    /** The display's density: pixels per density-independent pixel. */
    @JvmStatic
    fun screenScale(): Float = Utils.dpScale()
}
