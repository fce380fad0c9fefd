/*
 * Wraps a DescribedSerializer in OptionalDescriptorWrapper when needed, and offers a
 * String.Companion extension that only references CompanionInstanceHolder.
 */
package util.serialization

import app.cache.DescribedSerializer
import app.serialization.builtins.NullableSerializer as OptionalDescriptorWrapper
import app.serialization.support.StringValueSerializer as CompanionInstanceHolder

// Wraps the serializer unless its descriptor already accepts null.
internal fun DescribedSerializer.wrapDescriptor(): DescribedSerializer = if (!this.descriptor.isNullable()) {
    OptionalDescriptorWrapper(this)
} else {
    this
}

internal fun String.Companion.initCompanion() {
    // The bare reference loads that object; its value is not used.
    CompanionInstanceHolder
}
