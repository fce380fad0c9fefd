package imageload

/**
 * Holds tags and their associated values.
 */
data class Tags(val tags: Map<*, *>) {

    companion object {
        /**
         * A shared instance with no tags, so callers need not build their own empty map.
         */
        val EMPTY = Tags(emptyMap<Any, Any>())
    }
}
