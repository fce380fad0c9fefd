package app.model2

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind

/**
 * The serializer of [AbstractModel], a sealed family of JSON elements. Its descriptor has one
 * element per kind of element; each is deferred to [SelectorSupplier] kinds 0 to 4, since the
 * object and array descriptors name this one in turn.
 */
@OptIn(ExperimentalSerializationApi::class)
object AbstractModelSerializer : DescribedSerializer {

    private const val SERIAL_NAME = "kotlinx.serialization.json.JsonElement"

    override val descriptor: Descriptor = DescriptorBuilder(SERIAL_NAME).let { builder ->
        DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(SelectorSupplier(0)))
        DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(SelectorSupplier(1)))
        DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(SelectorSupplier(2)))
        DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(SelectorSupplier(3)))
        DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(SelectorSupplier(4)))
        DescriptorImpl(SERIAL_NAME, PolymorphicKind.SEALED, emptyArray(), builder)
    }
}
