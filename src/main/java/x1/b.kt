package x1

import com.datadog.android.trace.model.SpanEvent

/**
 * The span writer as it is read under its short name: the event mapper [c], which may drop a span
 * by returning null, the serializer [d] and the SDK's own logger [e].
 */
class b(
    @JvmField val c: Mapper,
    @JvmField val d: Serializer,
    @JvmField val e: Logger,
) {
    /** Maps a span event before it is written; null drops it. */
    fun interface Mapper {
        fun p(event: SpanEvent): SpanEvent?
    }

    /** Turns a span event into its JSON form in the given context; null when there is nothing to write. */
    fun interface Serializer {
        fun a(context: B1.a_2, model: SpanEvent): String?
    }

    /** Logs a message at [level] to each of [targets]. */
    fun interface Logger {
        fun q(level: A1.e, targets: List<A1.f>, message: String, error: Throwable?)
    }
}
