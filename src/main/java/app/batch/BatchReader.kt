package app.batch

import java.io.File

/**
 * One batch handed out by [storage]: its events file and, when the batch has one, its metadata
 * file. The storage's own readers read both.
 */
class BatchReader(
    val storage: BatchStorage,
    val batchFile: File,
    val metadataFile: File?,
)
