package B1

import com.datadog.android.api.context.NetworkInfo

/**
 * The SDK context as the span writer reads it, under its short name: the app version [d], the
 * source [f], the SDK version [g], the clock [h], the network [j] and the user [l].
 */
class a_2(
    @JvmField val d: String,
    @JvmField val f: String,
    @JvmField val g: String,
    @JvmField val h: Time,
    @JvmField val j: Network,
    @JvmField val l: User,
) {
    /** The clock: [c] is the offset in nanoseconds from device time to server time. */
    class Time(@JvmField val c: Long)

    /**
     * The network: connectivity [a], carrier name [b_2] and id [c], and the uplink [d_2] and
     * downlink [e] speeds in kbps and the signal strength [f] where known.
     */
    class Network(
        @JvmField val a: NetworkInfo.Connectivity,
        @JvmField val b_2: String?,
        @JvmField val c: Long?,
        @JvmField val d_2: Long?,
        @JvmField val e: Long?,
        @JvmField val f: Long?,
    )

    /** The user: id [a], name [b], email [c] and further properties [d]. */
    class User(
        @JvmField val a: String?,
        @JvmField val b: String?,
        @JvmField val c: String?,
        @JvmField val d: Map<String, Any?>,
    )
}
