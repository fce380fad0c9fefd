package support

import java.io.File

/**
 * Writes the content that a disk cache stores under a key.
 */
interface ContentWriter {
    /** Writes into [file]; false when nothing usable was written. */
    fun write(file: File): Boolean
}
