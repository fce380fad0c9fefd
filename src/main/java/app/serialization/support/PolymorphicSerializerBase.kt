package app.serialization.support

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor

/** A serializer of a base class whose values are written together with their actual type. */
abstract class PolymorphicSerializerBase : DescribedSerializer {
    abstract override val descriptor: Descriptor
}
