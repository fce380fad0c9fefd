package app.serialization.support

import app.serialization.descriptors.Descriptor
import kotlin.reflect.KClass

/** Helpers shared by the descriptors. */
object SerializationSupport {

    /**
     * The hash of [descriptor] from its name, its type parameters and its elements' names and
     * kinds, so equal descriptors hash alike.
     */
    @JvmStatic
    fun descriptorHashCode(descriptor: Descriptor, typeParameters: Array<Descriptor>): Int {
        var result = descriptor.serialName().hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        var namesHash = 1
        var kindsHash = 1
        for (index in 0 until descriptor.elementsCount()) {
            val element = descriptor.getElementDescriptor(index)
            namesHash = 31 * namesHash + element.serialName().hashCode()
            kindsHash = 31 * kindsHash + element.kind().hashCode()
        }
        result = 31 * result + namesHash
        result = 31 * result + kindsHash
        return result
    }

    /** Whether values of [type] are written with their actual class: true for interfaces. */
    @JvmStatic
    fun isPolymorphicClass(type: KClass<*>): Boolean = type.java.isInterface
}
