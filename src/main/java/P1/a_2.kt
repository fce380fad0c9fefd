package P1

import java.math.BigInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A finished span as the span writer reads it, under its short name: its context [a], its start
 * in microseconds [b] and in nanoseconds [c] (zero when unknown), its duration in nanoseconds [d]
 * and its baggage, from [d()][d].
 */
class a_2(
    @JvmField val a: Context,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: AtomicLong,
    private val baggage: Map<String, String>,
) {
    /** The span's baggage items. */
    fun d(): Map<String, String> = baggage

    /**
     * The span's context: its tags [c] and metrics [c()][c], the trace [d], span [e] and parent
     * [f] ids (a zero parent for a root span), the service [h], the resource [i], the operation
     * [j] and whether it ended in error [k].
     */
    class Context(
        @JvmField val c: Map<String, String>,
        private val metrics: Map<String, Number>,
        @JvmField val d: BigInteger,
        @JvmField val e: BigInteger,
        @JvmField val f: BigInteger,
        @JvmField val h: String,
        @JvmField val i: String?,
        @JvmField val j: String,
        @JvmField val k: Boolean,
    ) {
        /** The span's numeric metrics. */
        fun c(): Map<String, Number> = metrics
    }
}
