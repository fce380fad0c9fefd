package builders

/**
 * Builds a new object on each call.
 */
interface ObjectBuilder {
    fun build(): Any
}
