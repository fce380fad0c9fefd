package app.model2

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.StructureKind

/**
 * The serializer of a JSON array: a list of [AbstractModel] values. [ALT_INSTANCE] is its
 * descriptor, which [SelectorSupplier] kind 4 supplies to [AbstractModelSerializer]'s descriptor.
 */
object DefaultSerializer : DescribedSerializer {

    private const val SERIAL_NAME = "kotlinx.serialization.json.JsonArray"

    @JvmField
    val ALT_INSTANCE: Descriptor = DescriptorBuilder(SERIAL_NAME).let { builder ->
        DescriptorBuilder.element(builder, "0", AbstractModelSerializer.descriptor)
        DescriptorImpl(SERIAL_NAME, StructureKind.LIST, emptyArray(), builder)
    }

    override val descriptor: Descriptor
        get() = ALT_INSTANCE
}
