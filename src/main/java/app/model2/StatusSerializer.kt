package app.model2

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import app.serialization.support.StringValueSerializer
import kotlinx.serialization.descriptors.StructureKind

/**
 * The serializer of a JSON object: a map from string keys to [AbstractModel] values. [ALT_INSTANCE]
 * is its descriptor, which [SelectorSupplier] kind 3 supplies to [AbstractModelSerializer]'s
 * descriptor.
 */
object StatusSerializer : DescribedSerializer {

    private const val SERIAL_NAME = "kotlinx.serialization.json.JsonObject"

    /** Element 0 is the key and element 1 the value. */
    @JvmField
    val ALT_INSTANCE: Descriptor = DescriptorBuilder(SERIAL_NAME).let { builder ->
        DescriptorBuilder.element(builder, "0", StringValueSerializer.DESCRIPTOR)
        DescriptorBuilder.element(builder, "1", AbstractModelSerializer.descriptor)
        DescriptorImpl(SERIAL_NAME, StructureKind.MAP, emptyArray(), builder)
    }

    override val descriptor: Descriptor
        get() = ALT_INSTANCE
}
