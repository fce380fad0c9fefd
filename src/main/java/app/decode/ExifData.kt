package app.decode

/** The orientation an image's EXIF data asks for: a horizontal flip and a clockwise rotation. */
class ExifData(@JvmField val isFlipped: Boolean, @JvmField val rotationDegrees: Int) {

    companion object {
        /** Neither flipped nor rotated. */
        @JvmField
        val NONE = ExifData(false, 0)
    }
}
