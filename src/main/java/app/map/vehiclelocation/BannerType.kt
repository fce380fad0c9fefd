package app.map.vehiclelocation

/**
 * A message banner on the vehicle-location map. A banner without a title keeps 0 as its title id.
 */
abstract class BannerType {
    open val titleTextId: Int
        get() = 0
}
