package app.serialization.support

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import app.cache.DispatchingFunction1
import kotlinx.serialization.descriptors.StructureKind

/** The serializer of an object: one instance, written with no elements. */
class ObjectValueSerializer(
    serialName: String,
    @JvmField val objectInstance: Any
) : DescribedSerializer {

    @JvmField
    var annotations: List<Annotation> = emptyList()

    override val descriptor: Descriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        val builder = DescriptorBuilder(serialName)
        DispatchingFunction1(this, 2).invoke(builder)
        DescriptorImpl(serialName, StructureKind.OBJECT, emptyArray(), builder)
    }
}
