package app.model2

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.SerialKind

/**
 * The serializer of [NullPayload], the JSON null. [ALT_INSTANCE] is its descriptor, which
 * [SelectorSupplier] kind 1 supplies to [AbstractModelSerializer]'s descriptor.
 */
object NullPayloadSerializer : DescribedSerializer {

    private const val SERIAL_NAME = "kotlinx.serialization.json.JsonNull"

    @JvmField
    val ALT_INSTANCE: Descriptor =
        DescriptorImpl(SERIAL_NAME, SerialKind.ENUM, emptyArray(), DescriptorBuilder(SERIAL_NAME))

    override val descriptor: Descriptor
        get() = ALT_INSTANCE
}
