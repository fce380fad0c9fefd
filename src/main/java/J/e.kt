package J

import com.amplitude.common.Logger
import com.amplitude.core.Storage
import logging.Logger2

/**
 * The analytics client as the app's code reads it: its settings [a], its event and value storage
 * ([e]), the storage of intercepted identifies [j], its identity holder [k], the storage of its
 * settings [l], the logger [o] its storages write to and the [logger] it writes to itself. [retry]
 * uploads the queued events again through [upload].
 */
open class e(
    @JvmField val a: Any?,
    private val storage: Q.e,
    @JvmField val j: Q.e,
    @JvmField val k: Identity,
    @JvmField val l: Storage,
    @JvmField val o: Logger,
    @JvmField val logger: Logger2,
    private val upload: () -> Unit
) {
    fun e(): Q.e = storage

    fun retry() {
        upload()
    }

    /** Holds the client's identity store [c]. */
    class Identity(@JvmField val c: Any?)
}
