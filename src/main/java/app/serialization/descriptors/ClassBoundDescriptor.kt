package app.serialization.descriptors

import kotlin.reflect.KClass

/** [original] tied to the class it describes; its name adds the class name in angle brackets. */
class ClassBoundDescriptor(
    @JvmField val original: Descriptor,
    @JvmField val kClass: KClass<*>
) : Descriptor by original {

    private val serialName = "${original.serialName()}<${kClass.simpleName}>"

    override fun serialName(): String = serialName

    override fun equals(other: Any?): Boolean =
        other is ClassBoundDescriptor && original == other.original && other.kClass == kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "ClassBoundDescriptor(kClass: $kClass, original: $original)"
}
