// Plain stand-in for the feature-flag SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.lambdas2

import app.cache.DescribedSerializer
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import kotlinx.serialization.descriptors.StructureKind

/** The descriptor of a flag SDK class under its own class name; the stand-in lists none of its elements. */
private fun flagClassDescriptor(name: String): Descriptor =
    DescriptorImpl(name, StructureKind.CLASS, emptyArray(), DescriptorBuilder(name))

/** The serializer [CCompanion] hands out. */
object CSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.C")
}

/** The serializer [DCompanion] hands out. */
object DSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.D")
}

/** The serializer [FCompanion] hands out. */
object FSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.F")
}

/** The serializer [GCompanion] hands out. */
object GSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.G")
}

/** The serializer [ICompanion] hands out. */
object ISerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.I")
}

/** The serializer [LCompanion] hands out. */
object LSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.L")
}

/** The serializer [OCompanion] hands out. */
object OSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.O")
}

/** The serializer [ZCompanion] hands out. */
object ZSerializer : DescribedSerializer {
    override val descriptor: Descriptor = flagClassDescriptor("app.lambdas2.Z")
}
