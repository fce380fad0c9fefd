package app.cache3

/** A cache that can let go of what it holds. */
interface CacheTrimmer {
    fun release()
}
