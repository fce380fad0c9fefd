package app.decode

/** The image mime types whose EXIF orientation is read when the policy only reads supported ones. */
object ExifMimeTypes {

    @JvmField
    val supported: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
