/*
 * Holds a ResourceProvider and exposes it as a read-only public property.
 */
package app.notificationsettings

import resources.ResourceProvider

class ResourceHolder(val resourceProvider: ResourceProvider)
