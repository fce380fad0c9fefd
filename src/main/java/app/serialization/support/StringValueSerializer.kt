package app.serialization.support

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.PrimitiveKind

/** The serializer of strings. */
object StringValueSerializer : DescribedSerializer {

    @JvmField
    val DESCRIPTOR: Descriptor =
        DescriptorImpl("kotlin.String", PrimitiveKind.STRING, emptyArray(), DescriptorBuilder("kotlin.String"))

    override val descriptor: Descriptor
        get() = DESCRIPTOR
}
