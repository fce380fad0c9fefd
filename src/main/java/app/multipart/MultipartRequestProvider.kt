package app.multipart

/**
 * Handed to the image repository with its other collaborators; the upload builds its multipart
 * body itself.
 */
class MultipartRequestProvider
