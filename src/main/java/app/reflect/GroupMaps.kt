package app.reflect

/**
 * Merges two maps of groups: a group present in both, with a map on each side, gets the result of
 * [merge] over its first and second map; any other group keeps the first map's value, or the second
 * map's when the first lacks it.
 */
@Suppress("UNCHECKED_CAST")
internal fun mergeGroups(
    first: Map<Any?, Any?>,
    second: Map<Any?, Any?>,
    merge: (Map<Any?, Any?>?, Map<Any?, Any?>?) -> Any?,
): Map<Any?, Any?> {
    val result = LinkedHashMap(second)
    for ((group, value) in first) {
        val other = result[group]
        result[group] = if (value is Map<*, *> && other is Map<*, *>) {
            merge(value as Map<Any?, Any?>, other as Map<Any?, Any?>)
        } else {
            value
        }
    }
    return result
}
