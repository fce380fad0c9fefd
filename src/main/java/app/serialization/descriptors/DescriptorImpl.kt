package app.serialization.descriptors

import app.cache.DispatchingFunction1
import app.cache.DispatchingSupplier
import kotlinx.serialization.descriptors.SerialKind

/** A descriptor built from a [DescriptorBuilder]; equal when name, kind and elements are. */
class DescriptorImpl(
    private val serialName: String,
    private val kind: SerialKind,
    @JvmField val typeParameters: Array<Descriptor>,
    builder: DescriptorBuilder
) : Descriptor {

    @JvmField
    val annotations: List<Annotation> = builder.annotations

    @JvmField
    val elementNames: Array<String> = builder.elementNames.toTypedArray()

    @JvmField
    val elementDescriptors: Array<Descriptor> = builder.elementDescriptors.toTypedArray()

    private val hash = lazy(DispatchingSupplier(this, 1))

    override fun serialName(): String = serialName

    override fun kind(): SerialKind = kind

    override fun elementsCount(): Int = elementNames.size

    override fun getElementDescriptor(index: Int): Descriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptorImpl) return false
        return serialName == other.serialName && kind == other.kind &&
            typeParameters.contentEquals(other.typeParameters) &&
            elementNames.contentEquals(other.elementNames) &&
            elementDescriptors.contentEquals(other.elementDescriptors)
    }

    override fun hashCode(): Int = hash.value as Int

    override fun toString(): String =
        (0 until elementNames.size).joinToString(", ", "$serialName(", ")") {
            DispatchingFunction1(this, 1).invoke(it) as String
        }
}
