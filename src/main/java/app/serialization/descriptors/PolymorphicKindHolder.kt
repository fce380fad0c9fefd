package app.serialization.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** The kind of a descriptor whose values carry their own type: open polymorphism. */
@OptIn(ExperimentalSerializationApi::class)
object PolymorphicKindHolder {
    @JvmField
    val kind: SerialKind = PolymorphicKind.OPEN
}
