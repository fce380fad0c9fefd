package app.map.vehiclelocation

/**
 * No banner to show.
 */
object EmptyLocationState : BannerType()
