/*
 * Wraps a ResourceProvider as a read-only property and adds nothing else.
 */
package checklist

import resources.ResourceProvider

class ResourceProviderHolder(val resourceProvider: ResourceProvider) {

}
