/*
 * Keeps a ResourceProvider reachable through a single holder object.
 */
package app.fleet.health

import resources.ResourceProvider

class ResourceHolder(val resourceProvider: ResourceProvider)
