package vehiclesearch

/** How the vehicle search was started: by a typed VIN or a scan, and the term passed in. */
data class VinSearchArgs(val isVinSearch: Boolean, val searchTerm: String)
