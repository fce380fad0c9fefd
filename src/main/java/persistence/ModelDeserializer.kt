package persistence

/**
 * Turns a stored form [P] back into a model [R]; null when it cannot.
 */
interface ModelDeserializer<P, R> {
    fun deserialize(model: P): R?
}
