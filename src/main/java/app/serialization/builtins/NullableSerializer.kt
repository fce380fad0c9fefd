package app.serialization.builtins

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import kotlinx.serialization.descriptors.SerialKind

/** The serializer of the nullable form of [original]'s type; its descriptor's name ends in "?". */
class NullableSerializer(@JvmField val original: DescribedSerializer) : DescribedSerializer {

    override val descriptor: Descriptor = NullableDescriptor(original.descriptor)

    override fun equals(other: Any?): Boolean = other is NullableSerializer && original == other.original

    override fun hashCode(): Int = original.hashCode()
}

/** [original]'s shape under its nullable name. */
class NullableDescriptor(@JvmField val original: Descriptor) : Descriptor {

    override fun serialName(): String = original.serialName() + "?"

    override fun kind(): SerialKind = original.kind()

    override fun elementsCount(): Int = original.elementsCount()

    override fun getElementDescriptor(index: Int): Descriptor = original.getElementDescriptor(index)

    override fun equals(other: Any?): Boolean = other is NullableDescriptor && original == other.original

    override fun hashCode(): Int = original.hashCode() * 31
}
