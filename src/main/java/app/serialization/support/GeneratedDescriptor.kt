package app.serialization.support

import app.cache.DispatchingFunction1
import app.serialization.descriptors.Descriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * The descriptor of a class whose serializer was generated: the element names in declaration
 * order, and each element's descriptor from the serializer's child serializers.
 */
class GeneratedDescriptor(
    private val serialName: String,
    private val generatedSerializer: GenericSerializer?,
    @JvmField val elementNames: Array<String>
) : Descriptor {

    private val childSerializers by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: emptyArray()
    }

    override fun serialName(): String = serialName

    override fun kind(): SerialKind = StructureKind.CLASS

    override fun elementsCount(): Int = elementNames.size

    override fun getElementDescriptor(index: Int): Descriptor = childSerializers[index].descriptor

    override fun toString(): String =
        (0 until elementNames.size).joinToString(", ", "$serialName(", ")") {
            DispatchingFunction1(this, 3).invoke(it) as String
        }
}
