/*
 * Exposes an ImageUploadRepository through the ImageRepository type; only code in this module can
 * construct it.
 */
package app.injection

import app.checklist.images.ImageRepository
import app.checklist.images.ImageUploadRepository

/**
 * Wrapper for ImageRepository instance.
 */
class ImageRepositoryWrapper internal constructor(
    imageRepository: ImageUploadRepository
) {
    val imageRepository: ImageRepository = imageRepository
}
