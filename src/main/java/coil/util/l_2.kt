package coil.util

import size.Size
import java.io.File
import ui.layout.PixelDimension

/**
 * The hardware bitmap service of API 26 and 27, where each hardware bitmap holds a file
 * descriptor: small images and a process short of descriptors get software bitmaps.
 */
class l_2 : i_2 {

    private var decodesSinceCheck = CHECK_INTERVAL
    private var descriptorsAvailable = true

    /** Hardware bitmaps only for images at least [MIN_DIMENSION] pixels on each defined side. */
    override fun a(size: Size): Boolean {
        val width = size.width
        val height = size.height
        return (width !is PixelDimension || width.px >= MIN_DIMENSION) &&
            (height !is PixelDimension || height.px >= MIN_DIMENSION)
    }

    /** Counts the process's open descriptors every [CHECK_INTERVAL] decodes. */
    @Synchronized
    override fun c(): Boolean {
        if (decodesSinceCheck++ >= CHECK_INTERVAL) {
            decodesSinceCheck = 0
            val open = File("/proc/self/fd").list()
            descriptorsAvailable = open == null || open.size < DESCRIPTOR_LIMIT
        }
        return descriptorsAvailable
    }

    private companion object {
        const val MIN_DIMENSION = 100
        const val CHECK_INTERVAL = 30
        const val DESCRIPTOR_LIMIT = 800
    }
}
