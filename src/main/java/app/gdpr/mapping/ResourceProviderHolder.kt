package app.gdpr.mapping

import app.providers.ResourceProvider

/**
 * Holder for [ResourceProvider].
 */
class ResourceProviderHolder(
    val resourceProvider: ResourceProvider,
)
