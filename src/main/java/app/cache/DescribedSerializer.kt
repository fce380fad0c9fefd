package app.cache

import app.serialization.descriptors.Descriptor

/** A serializer, known by the descriptor of the values it writes and reads. */
interface DescribedSerializer {
    val descriptor: Descriptor
}
