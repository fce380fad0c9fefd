package app.model2

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * The serializer of [AbstractPayload], a JSON primitive, written as a string. [ALT_INSTANCE] is its descriptor, which
 * [SelectorSupplier] kind 0 supplies to [AbstractModelSerializer]'s descriptor.
 */
object AbstractPayloadSerializer : DescribedSerializer {

    private const val SERIAL_NAME = "kotlinx.serialization.json.JsonPrimitive"

    @JvmField
    val ALT_INSTANCE: Descriptor =
        DescriptorImpl(SERIAL_NAME, PrimitiveKind.STRING, emptyArray(), DescriptorBuilder(SERIAL_NAME))

    override val descriptor: Descriptor
        get() = ALT_INSTANCE
}
