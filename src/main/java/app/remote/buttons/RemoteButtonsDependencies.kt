/*
 * Bundles a ConfigProvider and a ResourceProvider into one value with read-only properties.
 */
package app.remote.buttons

import app.config4.ConfigProvider
import resources.ResourceProvider

class RemoteButtonsDependencies(
    val configProvider: ConfigProvider,
    val resourceProvider: ResourceProvider

)
