package components

/**
 * Handles a component (an activity or a fragment) handed to it.
 */
interface ComponentHandler<T> {
    fun handleComponent(component: T)
}
