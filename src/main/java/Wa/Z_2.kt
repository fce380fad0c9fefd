package Wa

import java.lang.ref.SoftReference

/**
 * A value held softly: the garbage collector may clear it, and it is then made again on demand.
 */
class Z_2<T> {
    @Volatile
    @JvmField
    var reference: SoftReference<T?> = SoftReference(null)

    /** Returns the held value, or makes it with [factory] and holds it when it was cleared. */
    @Synchronized
    fun a(factory: () -> T): T {
        val current = reference.get()
        if (current != null) {
            return current
        }
        val created = factory()
        reference = SoftReference(created)
        return created
    }
}
