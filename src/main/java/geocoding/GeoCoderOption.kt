package geocoding

/** The geocoder option picked by [kind], set on the map SDK builder. */
class GeoCoderOption(@JvmField val kind: Int)
