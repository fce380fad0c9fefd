package N0

/** Turns a model of type [T] into its serialized text. */
interface c_2<T> {

    /** The serialized form of [model], or null when it has none. */
    fun a(model: T): String?
}
