package app.map.vehiclelocation

import app.resources.StringResources

/**
 * The private constructor keeps callers from choosing the title, so only bodyText varies.
 */
data class FailedSegmentBanner private constructor(
    override val titleTextId: Int,
    val bodyText: String,
) : BannerType() {
    // The title is always the "couldn't load vehicles in groups" message.
    constructor(bodyText: String) : this(StringResources.couldnt_load_vehicles_in_groups, bodyText)
}
