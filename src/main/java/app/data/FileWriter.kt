/*
 * Turns events into bytes and appends them to a file chosen by the orchestrator. write serializes
 * an event, drops it if serialization yields null, and otherwise calls writeData under a lock on
 * this writer. writeData rejects payloads above the configured maximum item size, logging an error
 * to the user and telemetry targets. Otherwise it appends the bytes to the file the orchestrator
 * returns.
 */
package app.data

import app.database.TaskHost
import app.upload.LogCategory
import app.upload.LogLevel
import java.util.Locale
import N0.c_2 as EventSerializer

class FileWriter(
    private val fileOrchestrator: FileOrchestrator,
    private val serializer: EventSerializer<Event>,
    private val fileWriter: FileIo,
    private val internalLogger: TaskHost,
    private val filePersistenceConfig: FilePersistenceConfig,
) : DataWriter<Event> {

    override fun write(element: Event) {
        // Serialization failures are reported through the internal logger and yield null
        val bytes = com.bumptech.glide.d.s(serializer, element, internalLogger)
        if (bytes != null) {
            // Holding the lock keeps size checks and appends from concurrent write calls from
            // interleaving.
            synchronized(this) {
                writeData(bytes)
            }
        }
    }

    fun writeData(bytes: ByteArray) {
        // The check is strict, so with maxItemSize 512 a 512-byte payload is written and a
        // 513-byte one is rejected.
        if (bytes.size > filePersistenceConfig.maxItemSize) {
            internalLogger.logToTargets(
                LogLevel.ERROR,
                listOf(LogCategory.USER, LogCategory.TELEMETRY),
                "Can't write data with size %d (max item size is %d)".format(
                    Locale.US,
                    bytes.size,
                    filePersistenceConfig.maxItemSize,
                ),
                null
            )
            return
        }
        val file = fileOrchestrator.getWritableFile(false)
        // If the orchestrator returns no file, the bytes are dropped without a log entry.
        file?.let { fileWriter.append(it, isFirstLine = false, bytes) }
    }
}
