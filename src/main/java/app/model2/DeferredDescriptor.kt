package app.model2

import app.serialization.descriptors.Descriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * A descriptor that asks [supplier] for the one it stands for only on first use, so descriptors
 * that name each other can be built.
 */
class DeferredDescriptor(supplier: () -> Any?) : Descriptor {

    private val original: Descriptor by lazy { supplier() as Descriptor }

    override fun serialName(): String = original.serialName()

    override fun kind(): SerialKind = original.kind()

    override fun elementsCount(): Int = original.elementsCount()

    override fun getElementDescriptor(index: Int): Descriptor = original.getElementDescriptor(index)
}
