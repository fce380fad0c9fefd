package app.serialization.descriptors

import kotlinx.serialization.descriptors.SerialKind

/** The shape of a serialized value: its name, its kind and its elements, by index. */
interface Descriptor {

    fun serialName(): String

    fun kind(): SerialKind

    fun elementsCount(): Int

    fun getElementDescriptor(index: Int): Descriptor
}
