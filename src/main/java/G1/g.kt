package G1

/** Writes one element of type [T] through a batch writer. */
interface g<T> {

    /** Serializes [element] and writes it through [writer]; false when nothing was written. */
    fun a(writer: A1.a_2, element: T): Boolean
}
