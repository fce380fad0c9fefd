package factories

import locations.CacheLocation

/**
 * Makes a disk cache at [location].
 */
class CacheFactory(val location: CacheLocation)
