package persistence

import app.upload.BatchWriter

/**
 * Writes one element into the current batch through [BatchWriter]; true when it was written.
 */
interface BatchDataWriter {
    fun write(writer: BatchWriter, element: Any?): Boolean
}
