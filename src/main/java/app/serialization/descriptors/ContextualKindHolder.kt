package app.serialization.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialKind

/** The kind of a descriptor whose serializer is chosen at run time. */
@OptIn(ExperimentalSerializationApi::class)
object ContextualKindHolder {
    @JvmField
    val kind: SerialKind = SerialKind.CONTEXTUAL
}
