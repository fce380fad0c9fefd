/*
 * Turns one event into bytes with d.s and appends them to a batch writer. The constructor chosen
 * fixes which element type write expects. When d.s yields null, write returns false and the batch
 * is left untouched.
 */
package logging.writer

import app.core.MultiTypeHolder
import app.database.TaskHost
import app.notify.TimeProvider
import app.upload.BatchWriter
import persistence.EventWriter
import serialization.EventSerializer
import com.bumptech.glide.d
import com.datadog.android.log.model.LogEvent
import com.google.gson.JsonObject

class SerializedEventWriter : EventWriter {
    /** Set by the constructor used: 0 writes log events, 1 writes JSON objects. */
    val type: Int
    /**
     * Holds the MultiTypeHolder or the TimeProvider passed in, and type records which of the two
     * it is.
     */
    val serializer: EventSerializer
    val internalLogger: TaskHost

    constructor(serializer: MultiTypeHolder, internalLogger: TaskHost) {
        this.type = 0
        this.serializer = serializer
        this.internalLogger = internalLogger
    }

    constructor(serializer: TimeProvider, internalLogger: TaskHost) {
        this.type = 1
        this.serializer = serializer
        this.internalLogger = internalLogger
    }

    /**
     * Precondition: the element must match type, a LogEvent for type 0 and a JsonObject otherwise,
     * or the cast throws ClassCastException.
     */
    override fun write(writer: BatchWriter, element: Any): Boolean {
        val eventBytes = when (type) {
            0 -> {
                d.s(serializer, element as LogEvent, internalLogger)
            }
            else -> {
                d.s(serializer, element as JsonObject, internalLogger)
            }
        }
        if (eventBytes == null) return false
        // Only the append holds the lock on this instance, so concurrent writes append one at a
        // time while d.s runs unlocked.
        synchronized(this) { return writer.write(eventBytes) }
    }
}
