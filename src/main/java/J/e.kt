package J

/**
 * The analytics client as the app's code reads it: its settings [a], its event and value storage
 * ([e]), the storage of intercepted identifies [j] and its identity holder [k].
 */
open class e(
    @JvmField val a: Any?,
    private val storage: Q.e,
    @JvmField val j: Q.e,
    @JvmField val k: Identity
) {
    fun e(): Q.e = storage

    /** Holds the client's identity store [c]. */
    class Identity(@JvmField val c: Any?)
}
