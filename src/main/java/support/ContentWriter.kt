package support

/**
 * Writes the content that a disk cache stores under a key.
 */
interface ContentWriter
