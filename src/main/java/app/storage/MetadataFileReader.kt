package app.storage

import java.io.File

/** Reads a batch's metadata file whole; null when it cannot be read. */
interface MetadataFileReader {
    fun readData(file: File): ByteArray?
}
