package consumers

/**
 * Takes a component (an activity or a fragment) handed to it.
 */
interface ComponentConsumer<T> {
    fun accept(component: T)
}
