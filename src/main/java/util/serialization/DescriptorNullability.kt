package util.serialization

import app.serialization.builtins.NullableDescriptor
import app.serialization.descriptors.Descriptor

/** Whether this descriptor already describes the nullable form of its type. */
internal fun Descriptor.isNullable(): Boolean = this is NullableDescriptor
