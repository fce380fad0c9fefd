package collectionhelpers

/**
 * List helpers for the view models' state updates.
 */
object CollectionHelpers {

    /**
     * Returns a copy of list with the first element that matches predicate replaced by item; the
     * order is kept, and a list with no match comes back unchanged.
     */
    fun <T> replaceFirst(item: T, list: List<T>, predicate: (T) -> Boolean): List<T> {
        val result = ArrayList<T>(list.size)
        var replaced = false
        for (element in list) {
            if (!replaced && predicate(element)) {
                result.add(item)
                replaced = true
            } else {
                result.add(element)
            }
        }
        return result
    }
}
