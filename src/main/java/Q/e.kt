package Q

import com.amplitude.core.events.BaseEvent

/**
 * An analytics client's storage: [a] reads the value stored under a key, [f] writes one and [g]
 * stores an event for upload.
 */
interface e {
    fun a(key: U.e): String?

    suspend fun f(key: U.e, value: String)

    suspend fun g(event: BaseEvent)
}
