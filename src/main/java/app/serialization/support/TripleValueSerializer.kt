package app.serialization.support

import app.cache.DescribedSerializer
import app.cache.DispatchingFunction1
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.StructureKind

/** The serializer of a triple, from the serializers of its three values. */
class TripleValueSerializer(
    @JvmField val first: DescribedSerializer,
    @JvmField val second: DescribedSerializer,
    @JvmField val third: DescribedSerializer
) : DescribedSerializer {

    override val descriptor: Descriptor = DescriptorBuilder("kotlin.Triple").let { builder ->
        DispatchingFunction1(this, 4).invoke(builder)
        DescriptorImpl("kotlin.Triple", StructureKind.CLASS, emptyArray(), builder)
    }
}
