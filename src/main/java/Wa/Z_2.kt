package Wa

import java.lang.ref.SoftReference

/**
 * A softly held value that is built at most once at a time: [a] returns the held value, or builds,
 * keeps and returns a new one when the old one was collected.
 */
class Z_2<T> {
    @JvmField
    @Volatile
    var reference: SoftReference<T> = SoftReference(null)

    @Synchronized
    fun a(factory: () -> T): T {
        val held = reference.get()
        if (held != null) {
            return held
        }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
