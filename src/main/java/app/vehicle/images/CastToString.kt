/*
 * A one-argument function object, reusable through its static INSTANCE.
 */
package app.vehicle.images

import kotlin.jvm.internal.Lambda

// Casts its argument to String.
class CastToString : Lambda<String>(1), Function1<Any?, String> {
    /**
     * Throws when the argument is null or not a String.
     */
    override fun invoke(p1: Any?) = p1 as String
    companion object {
        @JvmField
        val INSTANCE = CastToString()
    }
}
