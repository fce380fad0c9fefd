package util

/** The stream an image is read from. */
typealias ImageInputStream = java.io.InputStream
