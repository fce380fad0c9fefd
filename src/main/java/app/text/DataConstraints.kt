package app.text

/**
 * Constraints on the tags sent with logs: a tag whose key (the text before its first colon) is one
 * of [allowedPrefixes] is dropped.
 */
class DataConstraints {

    companion object {
        /** The tag keys the log intake sets by itself. */
        val allowedPrefixes: Set<String> = setOf("host", "device", "source", "service")
    }
}
