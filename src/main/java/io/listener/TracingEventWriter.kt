/*
 * Maps each item in a delivered list through the event mapper and passes every non-null event to
 * write, together with the serializer, legacy mapper and logger, inside the tracing feature's
 * write context; close does nothing.
 */
package io.listener

import app.data.MediaHandler
import app.database.TaskHost
import app.issues.IssueImageSource
import app.messaging.MessageSink
import app.upload.ResultPayload
import datadog.serialization.DatadogSerializer

internal class TracingEventWriter(
    private val sdkCore: ResultPayload,
    private val legacyMapper: MediaHandler,
    private val eventMapper: IssueImageSource,
    private val serializer: DatadogSerializer,
    private val internalLogger: TaskHost
) : MessageSink {
    override fun deliver(list: ArrayList<Any>) {
        // When no tracing feature is returned, the whole list is dropped without writing anything.
        sdkCore.getFeature("tracing")?.withWriteContext { _, eventBatchWriter ->
            list.forEach {
                eventMapper.map(it)?.let { event ->
                    write(eventBatchWriter, event, serializer, legacyMapper, internalLogger)
                }
            }
        }
    }

    override fun close() { /* No-Op. */
    }
}
