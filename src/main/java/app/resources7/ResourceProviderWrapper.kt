package app.resources7

import app.core.resources.ResourceProvider

/**
 * Wrapper for ResourceProvider instance.
 */
internal class ResourceProviderWrapper(
    val resourceProvider: ResourceProvider
)
