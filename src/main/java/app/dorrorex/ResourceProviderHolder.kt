package app.dorrorex

import app.resources.ResourceProvider

/**
 * Keeps a private ResourceProvider and exposes no members of its own.
 */
class ResourceProviderHolder(
    private val resourceProvider: ResourceProvider,
)
