package util.serialization

import app.cache.DescribedSerializer
import app.serialization.support.CompanionInstanceHolder
import app.serialization.support.OptionalDescriptorWrapper

// Wraps the serializer unless its descriptor already accepts null.
internal fun DescribedSerializer.wrapDescriptor(): DescribedSerializer = if (!this.descriptor.isNullable()) {
    OptionalDescriptorWrapper(this)
} else {
    this
}

/**
 * Referencing CompanionInstanceHolder only forces that object to initialize; nothing is returned
 * or stored.
 */
internal fun String.Companion.initCompanion() {
    CompanionInstanceHolder
}
