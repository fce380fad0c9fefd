/*
 * Bundles a resource provider, a config provider and an app navigator into one holder with
 * read-only properties.
 */
package app.vehicle.report

import app.config4.ConfigProvider
import app.navigation5.AppNavigator
import resources.ResourceProvider

class ViewDependencies(
    val resourceProvider: ResourceProvider,
    val configProvider: ConfigProvider,
    val appNavigator: AppNavigator
)
