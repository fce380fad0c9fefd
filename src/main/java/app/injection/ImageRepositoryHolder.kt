/*
 * Holds an ImageUploadRepository typed as ImageRepository; the internal constructor limits
 * creation to the same module.
 */
package app.injection

import app.checklist.images.ImageRepository
import app.checklist.images.ImageUploadRepository

/**
 * Holder for ImageRepository instance
 */
class ImageRepositoryHolder internal constructor(
    imageRepository: ImageUploadRepository
) {
    val imageRepository: ImageRepository = imageRepository
}
