package app.resources6

import resource.ResourceProvider

/**
 * Holds the [ResourceProvider] instance.
 */
class ResourceProviderHolder(
        @JvmField val resourceProvider: ResourceProvider
) : UiMapper
