package consent

/**
 * Gives a value on request.
 */
interface ValueSupplier {
    fun get(): Any?
}
